/*
 * Creates DefaultDeleteTagFromRoomTask objects for Dagger in the same way as the add-tag factory,
 * from providers of the room API, a user id string and an event bus. get() reads one value from
 * each and passes them in that order through newInstance to the constructor. create stores the
 * providers in a new factory.
 */
package org.matrix.android.sdk.internal.session.room.tags;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultDeleteTagFromRoomTask_Factory implements Factory<DefaultDeleteTagFromRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteTagFromRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteTagFromRoomTask get() {
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteTagFromRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteTagFromRoomTask_Factory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  /**
   * Lets a caller that already holds the room API, user id and event bus construct the task
   * without any provider.
   */
  public static DefaultDeleteTagFromRoomTask newInstance(RoomAPI roomAPI, String userId,
      EventBus eventBus) {
    return new DefaultDeleteTagFromRoomTask(roomAPI, userId, eventBus);
  }
}
