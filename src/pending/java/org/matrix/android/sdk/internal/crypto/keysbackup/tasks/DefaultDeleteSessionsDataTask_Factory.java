/*
 * Implements Dagger's Factory for DefaultDeleteSessionsDataTask, turning a RoomKeysApi provider
 * and an EventBus provider into a new task per request. Construction stores the providers only,
 * and all lookups happen in get.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultDeleteSessionsDataTask_Factory implements Factory<DefaultDeleteSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteSessionsDataTask get() {
    // Delegates to newInstance so both paths share one constructor call, and a fresh task results
    // every time.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Usable without a provider graph, for example when both dependencies are built by hand.
   */
  public static DefaultDeleteSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultDeleteSessionsDataTask(roomKeysApi, eventBus);
  }
}
