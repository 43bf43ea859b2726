/*
 * Supplies RoomTagsUpdater objects for dependency injection from a RoomApi, a user id String and
 * an EventBus, passing the resolved values through newInstance to the updater's constructor.
 */
package org.matrix.room.tags.di;

import app.room.RoomApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class RoomTagsUpdaterFactory implements Factory<RoomTagsUpdater> {
  public final Provider<RoomApi> roomAPIProvider;

  /**
   * Plain Provider<String>; the id is not checked here, so a null or empty id reaches
   * RoomTagsUpdater unchanged.
   */
  public final Provider<String> userIdProvider;

  public final Provider<EventBus> eventBusProvider;

  public RoomTagsUpdaterFactory(Provider<RoomApi> roomAPIProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RoomTagsUpdater get() {
    // Resolves the API, user id and EventBus afresh on every call and returns a new updater each time.
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  /**
   * Only stores the three providers; none of them is resolved until get() runs.
   */
  public static RoomTagsUpdaterFactory create(Provider<RoomApi> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new RoomTagsUpdaterFactory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  public static RoomTagsUpdater newInstance(RoomApi roomAPI, String userId, EventBus eventBus) {
    return new RoomTagsUpdater(roomAPI, userId, eventBus);
  }
}
