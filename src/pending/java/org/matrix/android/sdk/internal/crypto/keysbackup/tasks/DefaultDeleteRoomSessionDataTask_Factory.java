/*
 * Produces DefaultDeleteRoomSessionDataTask objects on demand from a RoomKeysApi provider and an
 * EventBus provider, following Dagger's Factory contract. The providers are kept in final fields
 * and read afresh each time a task is requested.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultDeleteRoomSessionDataTask_Factory implements Factory<DefaultDeleteRoomSessionDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteRoomSessionDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteRoomSessionDataTask get() {
    // A new task is built per call, so two calls never share a task instance even if the providers
    // return the same dependencies.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteRoomSessionDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteRoomSessionDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Direct construction path used when no providers are involved.
   */
  public static DefaultDeleteRoomSessionDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultDeleteRoomSessionDataTask(roomKeysApi, eventBus);
  }
}
