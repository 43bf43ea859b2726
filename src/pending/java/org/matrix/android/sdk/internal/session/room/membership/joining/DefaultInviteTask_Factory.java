/*
 * Builds DefaultInviteTask instances for dependency injection: it keeps providers for the room API
 * and the event bus, and each get call pulls one value from each provider and passes them to
 * newInstance, which calls the task's constructor.
 */
package org.matrix.android.sdk.internal.session.room.membership.joining;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultInviteTask_Factory implements Factory<DefaultInviteTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultInviteTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultInviteTask get() {
    // Providers are read on each call, not when the factory is built, so every call yields a new
    // task.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultInviteTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultInviteTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultInviteTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultInviteTask(roomAPI, eventBus);
  }
}
