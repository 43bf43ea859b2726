/*
 * Creates DefaultAddTagToRoomTask objects for Dagger from providers of the room API, a user id
 * string and an event bus. get() reads one value from each provider and passes them through
 * newInstance to the constructor. create only wraps the providers in a new factory.
 */
package org.matrix.android.sdk.internal.session.room.tags;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultAddTagToRoomTask_Factory implements Factory<DefaultAddTagToRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultAddTagToRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultAddTagToRoomTask get() {
    // The user id comes from a plain String provider, and its get() is called on every call, just
    // like the other two.
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultAddTagToRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultAddTagToRoomTask_Factory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  public static DefaultAddTagToRoomTask newInstance(RoomAPI roomAPI, String userId,
      EventBus eventBus) {
    return new DefaultAddTagToRoomTask(roomAPI, userId, eventBus);
  }
}
