/*
 * Supplies IdentityDisconnectTask instances that need no dependencies. create() returns one shared
 * factory, while get() and provide() build a new task on every call.
 */
package session.identity.di;

import dagger.internal.Factory;

public final class IdentityDisconnectTaskFactory implements Factory<IdentityDisconnectTask> {
  @Override
  public IdentityDisconnectTask get() {
    return provide();
  }

  public static IdentityDisconnectTaskFactory create() {
    return SingletonHolder.getInstance();
  }

  public static IdentityDisconnectTask provide() {
    return new IdentityDisconnectTask();
  }

  /**
   * The JVM initialises this holder class on first access from create(), which creates INSTANCE
   * once and lazily.
   */
  private static final class SingletonHolder {
    public static final IdentityDisconnectTaskFactory INSTANCE = new IdentityDisconnectTaskFactory();

    public static IdentityDisconnectTaskFactory getInstance() {
      return INSTANCE;
    }
  }
}
