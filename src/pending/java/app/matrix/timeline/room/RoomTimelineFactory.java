package app.matrix.timeline.room;

import app.room.RoomApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import q.e.a.e_2;

public final class RoomTimelineFactory implements Factory<RoomTimeline> {

  public final Provider<RoomApi> roomApiProvider;

  public final Provider<String> userIdProvider;

  public final Provider<e_2> eventBusProvider;

  /**
   * The providers are only stored here, not resolved. Nothing is fetched until get() runs.
   */
  public RoomTimelineFactory(Provider<RoomApi> roomAPIProvider, Provider<String> userIdProvider,
      Provider<e_2> eventBusProvider) {
    this.roomApiProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RoomTimeline get() {
    // All three providers are resolved on every call, in constructor order, and a new RoomTimeline
    // is built each time. Nothing is cached here.
    return newInstance(roomApiProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static RoomTimelineFactory create(Provider<RoomApi> roomAPIProvider,
      Provider<String> userIdProvider, Provider<e_2> eventBusProvider) {
    return new RoomTimelineFactory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  /** Proxies {@link RoomTimeline#RoomTimeline(RoomApi, String, e_2)}. */
  public static RoomTimeline newInstance(RoomApi roomAPI, String userId, e_2 eventBus) {
    return new RoomTimeline(roomAPI, userId, eventBus);
  }
}
