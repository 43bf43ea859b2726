/*
 * Creates DefaultGetRoomSessionsDataTask instances for Dagger from a RoomKeysApi provider and an
 * EventBus provider. Storing the providers has no other effect, and a task is built only when get
 * or newInstance is called, with each call building a new one.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultGetRoomSessionsDataTask_Factory implements Factory<DefaultGetRoomSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetRoomSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetRoomSessionsDataTask get() {
    // Fetches both dependencies at call time, RoomKeysApi before EventBus, rather than at factory
    // creation.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetRoomSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetRoomSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * A plain constructor call with the given dependencies.
   */
  public static DefaultGetRoomSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetRoomSessionsDataTask(roomKeysApi, eventBus);
  }
}
