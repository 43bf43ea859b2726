/*
 * Supplies RoomApiEventBus objects to Dagger, each built from a RoomApi and an EventBus. Each
 * get() resolves both providers and hands them to newInstance, so every call returns a new
 * instance. create() is the static way to wrap the two providers.
 */
package app.crypto.factories;

import app.room.RoomApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class RoomApiEventBusFactory implements Factory<RoomApiEventBus> {
  public final Provider<RoomApi> roomAPIProvider;

  public final Provider<EventBus> eventBusProvider;

  public RoomApiEventBusFactory(Provider<RoomApi> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RoomApiEventBus get() {
    // The argument order is RoomApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static RoomApiEventBusFactory create(Provider<RoomApi> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new RoomApiEventBusFactory(roomAPIProvider, eventBusProvider);
  }

  /**
   * Builds the object directly from a RoomApi and an EventBus the caller already has.
   */
  public static RoomApiEventBus newInstance(RoomApi roomAPI, EventBus eventBus) {
    return new RoomApiEventBus(roomAPI, eventBus);
  }
}
