/*
 * Builds DefaultSendTypingTask objects for Dagger. The instance form pulls a RoomAPI, a user id
 * and an EventBus from its three providers on each get call and passes them to the constructor.
 * The static create and newInstance methods let callers wrap providers or supply ready values
 * directly.
 */
package org.matrix.android.sdk.internal.session.room.typing;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultSendTypingTask_Factory implements Factory<DefaultSendTypingTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendTypingTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendTypingTask get() {
    // Every provider is asked again on each call, so get builds a new task each time unless a
    // provider itself returns a shared object.
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultSendTypingTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultSendTypingTask_Factory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  public static DefaultSendTypingTask newInstance(RoomAPI roomAPI, String userId,
      EventBus eventBus) {
    return new DefaultSendTypingTask(roomAPI, userId, eventBus);
  }
}
