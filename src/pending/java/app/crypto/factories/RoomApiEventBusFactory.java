package app.crypto.factories;

import app.room.RoomApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads both fields at call time and builds a new RoomApiEventBus. Nothing is cached.
 */
public final class RoomApiEventBusFactory implements d_2<RoomApiEventBus> {
  public final a_2<RoomApi> roomAPIProvider;

  public final a_2<EventBus> eventBusProvider;

  public RoomApiEventBusFactory(a_2<RoomApi> roomAPIProvider,
      a_2<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RoomApiEventBus get() {
    // The argument order is RoomApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static RoomApiEventBusFactory create(a_2<RoomApi> roomAPIProvider,
      a_2<EventBus> eventBusProvider) {
    return new RoomApiEventBusFactory(roomAPIProvider, eventBusProvider);
  }

  public static RoomApiEventBus newInstance(RoomApi roomAPI, EventBus eventBus) {
    return new RoomApiEventBus(roomAPI, eventBus);
  }
}
