/*
 * Supplies RoomFullyReadHandler objects for RoomSyncHandlerFactory; create() hands out one lazily
 * built shared factory.
 */
package app.sync.factory;

import dagger.internal.Factory;

public final class RoomFullyReadHandlerFactory implements Factory<RoomFullyReadHandler> {
  @Override
  public RoomFullyReadHandler get() {
    // Each call returns a new handler; only the factory itself is shared.
    return newInstance();
  }

  public static RoomFullyReadHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomFullyReadHandler newInstance() {
    return new RoomFullyReadHandler();
  }

  private static final class InstanceHolder {
    public static final RoomFullyReadHandlerFactory INSTANCE = new RoomFullyReadHandlerFactory();
  }
}
