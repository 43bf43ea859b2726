/*
 * Supplies IdentityLogoutTask objects that need no dependencies. Each get() or provide() call
 * constructs a new task, and create() hands out a single shared factory instance.
 */
package session.identity.di;

import dagger.internal.Factory;

public final class IdentityLogoutTaskFactory implements Factory<IdentityLogoutTask> {
  @Override
  public IdentityLogoutTask get() {
    return provide();
  }

  public static IdentityLogoutTaskFactory create() {
    return SingletonHolder.getInstance();
  }

  public static IdentityLogoutTask provide() {
    return new IdentityLogoutTask();
  }

  /**
   * Class initialisation on first use makes INSTANCE lazy and ensures it is created once.
   */
  private static final class SingletonHolder {
    public static final IdentityLogoutTaskFactory INSTANCE = new IdentityLogoutTaskFactory();

    public static IdentityLogoutTaskFactory getInstance() {
      return INSTANCE;
    }
  }
}
