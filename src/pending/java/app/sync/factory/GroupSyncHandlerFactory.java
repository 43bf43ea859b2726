/*
 * Supplies GroupSyncHandler, which needs no dependencies, so create() hands every caller the same
 * factory.
 */
package app.sync.factory;

import dagger.internal.Factory;

public final class GroupSyncHandlerFactory implements Factory<GroupSyncHandler> {
  @Override
  public GroupSyncHandler get() {
    // Each call still builds a new handler; only the factory is shared.
    return newInstance();
  }

  public static GroupSyncHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupSyncHandler newInstance() {
    return new GroupSyncHandler();
  }

  private static final class InstanceHolder {
    public static final GroupSyncHandlerFactory INSTANCE = new GroupSyncHandlerFactory();
  }
}
