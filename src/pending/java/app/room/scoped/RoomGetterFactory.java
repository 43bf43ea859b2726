package app.room.scoped;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.room.RoomGetter;

/**
 * Supplies a RoomScopedFactory. Each get() makes a new one, but all of them share the same
 * roomGetter provider.
 */
public final class RoomGetterFactory implements Factory<RoomScopedFactory> {
  public final Provider<RoomGetter> roomGetter;

  public RoomGetterFactory(Provider<RoomGetter> roomGetter) {
    this.roomGetter = roomGetter;
  }

  @Override
  public RoomScopedFactory get() {
    // The provider itself is handed over so the room getter is resolved per call
    return newInstance(roomGetter);
  }

  public static RoomGetterFactory create(Provider<RoomGetter> roomGetter) {
    return new RoomGetterFactory(roomGetter);
  }

  public static RoomScopedFactory newInstance(Provider<RoomGetter> roomGetter) {
    return new RoomScopedFactory(roomGetter);
  }
}
