/*
 * Supplies DefaultState through a factory that needs no inputs, so create always returns one
 * shared factory while get makes a new DefaultState on every call.
 */
package app.room.chat;

import dagger.internal.Factory;

public final class DefaultStateFactory implements Factory<DefaultState> {
  @Override
  public DefaultState get() {
    return newInstance();
  }

  public static DefaultStateFactory create() {
    return InstanceHolder.instance();
  }

  public static DefaultState newInstance() {
    return new DefaultState();
  }

  // Holds the single factory instance, created on first access
  private static final class InstanceHolder {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public static DefaultStateFactory instance() {
      return INSTANCE;
    }
  }
}
