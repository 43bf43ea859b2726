package app.sync.factory;

import dagger.internal.Factory;

public final class RoomTagHandlerFactory implements Factory<RoomTagHandler> {
  @Override
  public RoomTagHandler get() {
    return newInstance();
  }

  public static RoomTagHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomTagHandler newInstance() {
    return new RoomTagHandler();
  }

  /**
   * The holder class defers creating the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    public static final RoomTagHandlerFactory INSTANCE = new RoomTagHandlerFactory();
  }
}
