/*
 * Supplies DefaultGetRoomSessionDataTask objects to Dagger by pairing a RoomKeysApi with an
 * EventBus, each taken from its own provider. The providers are captured once and read again on
 * every request, so the factory itself keeps no task.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultGetRoomSessionDataTask_Factory implements Factory<DefaultGetRoomSessionDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetRoomSessionDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetRoomSessionDataTask get() {
    // Reads RoomKeysApi first, then EventBus, and passes both to newInstance, which returns a new
    // task.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetRoomSessionDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetRoomSessionDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * No provider is involved on this path.
   */
  public static DefaultGetRoomSessionDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetRoomSessionDataTask(roomKeysApi, eventBus);
  }
}
