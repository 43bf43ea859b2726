/*
 * Builds DefaultGetPublicRoomTask instances for Dagger from two providers, one for RoomAPI and one
 * for EventBus. create only stores the providers and resolves nothing. get() asks each provider
 * for a value when it is called and passes both to newInstance, so every call yields a new task.
 */
package org.matrix.android.sdk.internal.session.room.directory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultGetPublicRoomTask_Factory implements Factory<DefaultGetPublicRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetPublicRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Both providers are queried at each call, room API first, and no task is cached between calls.
   */
  @Override
  public DefaultGetPublicRoomTask get() {
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetPublicRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetPublicRoomTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultGetPublicRoomTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultGetPublicRoomTask(roomAPI, eventBus);
  }
}
