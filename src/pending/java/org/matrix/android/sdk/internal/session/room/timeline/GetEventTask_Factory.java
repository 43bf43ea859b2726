/*
 * Supplies GetEventTask instances from providers of the room API and an EventBus. get() resolves
 * both and calls newInstance, which invokes the constructor directly.
 */
package org.matrix.android.sdk.internal.session.room.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class GetEventTask_Factory implements Factory<GetEventTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public GetEventTask_Factory(Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GetEventTask get() {
    // Resolves both providers on each call, so every get() returns a new GetEventTask.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static GetEventTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new GetEventTask_Factory(roomAPIProvider, eventBusProvider);
  }

  /**
   * Builds the task from ready values without touching any provider.
   */
  public static GetEventTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new GetEventTask(roomAPI, eventBus);
  }
}
