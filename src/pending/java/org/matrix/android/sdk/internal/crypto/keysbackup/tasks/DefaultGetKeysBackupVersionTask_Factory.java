/*
 * Builds DefaultGetKeysBackupVersionTask instances through Dagger's Factory interface, using a
 * RoomKeysApi provider and an EventBus provider held in final fields. create and the constructor
 * only store these, while get reads them and constructs the task.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultGetKeysBackupVersionTask_Factory implements Factory<DefaultGetKeysBackupVersionTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetKeysBackupVersionTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetKeysBackupVersionTask get() {
    // There is no caching, so every call returns a distinct task built from whatever the providers
    // return at that moment.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetKeysBackupVersionTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetKeysBackupVersionTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Builds the task directly from the given dependencies, bypassing both providers.
   */
  public static DefaultGetKeysBackupVersionTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetKeysBackupVersionTask(roomKeysApi, eventBus);
  }
}
