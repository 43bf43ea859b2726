/*
 * Supplies DefaultFetchEditHistoryTask objects. create wraps the two providers in a factory, and
 * get resolves both of them and passes the results to newInstance, which calls the task's
 * constructor directly.
 */
package org.matrix.android.sdk.internal.session.room.relation;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultFetchEditHistoryTask_Factory implements Factory<DefaultFetchEditHistoryTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultFetchEditHistoryTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultFetchEditHistoryTask get() {
    // Nothing is cached, so every get call resolves both providers again and constructs a new
    // task.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultFetchEditHistoryTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultFetchEditHistoryTask_Factory(roomAPIProvider, eventBusProvider);
  }

  /**
   * This can be called without any providers when a RoomAPI and an EventBus are already in hand.
   */
  public static DefaultFetchEditHistoryTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultFetchEditHistoryTask(roomAPI, eventBus);
  }
}
