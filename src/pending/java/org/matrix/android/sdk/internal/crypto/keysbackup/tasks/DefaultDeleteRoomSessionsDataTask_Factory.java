/*
 * Creates DefaultDeleteRoomSessionsDataTask instances for Dagger, combining a RoomKeysApi and an
 * EventBus drawn from stored providers. The static create method and the constructor do the same
 * thing, and only get and newInstance build tasks.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultDeleteRoomSessionsDataTask_Factory implements Factory<DefaultDeleteRoomSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteRoomSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteRoomSessionsDataTask get() {
    // Both providers are asked for a value on every call, RoomKeysApi first, and the results are
    // handed to newInstance.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteRoomSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteRoomSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Builds the task from dependencies already in hand, without touching any provider.
   */
  public static DefaultDeleteRoomSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultDeleteRoomSessionsDataTask(roomKeysApi, eventBus);
  }
}
