/*
 * Supplies a new ActiveCallHandler on every get() through a no-argument constructor, while the
 * factory itself is one shared instance.
 */
package app.di.providers.call;

import dagger.internal.Factory;

public final class EmptyServiceFactory implements Factory<ActiveCallHandler> {
  @Override
  public ActiveCallHandler get() {
    return newInstance();
  }

  public static EmptyServiceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ActiveCallHandler newInstance() {
    return new ActiveCallHandler();
  }

  /**
   * The holder class is initialized only once, on the first create() call, so INSTANCE is built
   * lazily and a single time.
   */
  private static final class InstanceHolder {
    public static final EmptyServiceFactory INSTANCE = new EmptyServiceFactory();

    public static EmptyServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
