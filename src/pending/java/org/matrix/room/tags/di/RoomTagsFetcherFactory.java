package org.matrix.room.tags.di;

import app.room.RoomApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a RoomTagsFetcher from the room API, the user id and an EventBus instance. A new fetcher is
 * created on every get().
 */
public final class RoomTagsFetcherFactory implements Factory<RoomTagsFetcher> {
  public final Provider<RoomApi> roomAPIProvider;

  public final Provider<String> userIdProvider;

  public final Provider<EventBus> eventBusProvider;

  public RoomTagsFetcherFactory(Provider<RoomApi> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RoomTagsFetcher get() {
    // The dependencies are resolved in constructor order: API, user id, then EventBus. Each type is
    // distinct, so a swap will not compile.
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static RoomTagsFetcherFactory create(Provider<RoomApi> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new RoomTagsFetcherFactory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  public static RoomTagsFetcher newInstance(RoomApi roomAPI, String userId, EventBus eventBus) {
    return new RoomTagsFetcher(roomAPI, userId, eventBus);
  }
}
