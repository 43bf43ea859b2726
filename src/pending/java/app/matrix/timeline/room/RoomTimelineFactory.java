/*
 * Builds RoomTimeline objects for Dagger from three providers: the room API, the user id and the
 * event bus. get resolves these providers and passes the results to newInstance, which calls the
 * RoomTimeline constructor. Every get call asks each provider again, so whether two timelines
 * share a dependency depends on how those providers are scoped.
 */
package app.matrix.timeline.room;

import app.room.RoomApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class RoomTimelineFactory implements Factory<RoomTimeline> {

  public final Provider<RoomApi> roomApiProvider;

  public final Provider<String> userIdProvider;

  public final Provider<EventBus> eventBusProvider;

  public RoomTimelineFactory(Provider<RoomApi> roomAPIProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomApiProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RoomTimeline get() {
    // Providers are asked left to right in constructor-argument order. If one throws, the later
    // ones are never asked and no RoomTimeline is built.
    return newInstance(roomApiProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static RoomTimelineFactory create(Provider<RoomApi> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new RoomTimelineFactory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  /** Proxies {@link RoomTimeline#RoomTimeline(RoomApi, String, EventBus)}. */
  public static RoomTimeline newInstance(RoomApi roomAPI, String userId, EventBus eventBus) {
    return new RoomTimeline(roomAPI, userId, eventBus);
  }
}
