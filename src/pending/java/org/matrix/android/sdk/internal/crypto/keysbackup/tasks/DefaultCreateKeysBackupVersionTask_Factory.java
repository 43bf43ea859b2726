/*
 * Builds DefaultCreateKeysBackupVersionTask objects for Dagger from two providers, one for
 * RoomKeysApi and one for EventBus. The providers are stored when the factory is created and are
 * only queried when get runs, so creating the factory asks neither of them for a value.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultCreateKeysBackupVersionTask_Factory implements Factory<DefaultCreateKeysBackupVersionTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultCreateKeysBackupVersionTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultCreateKeysBackupVersionTask get() {
    // Each call queries both providers, the RoomKeysApi one first, and constructs a fresh task, so
    // nothing is cached here.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultCreateKeysBackupVersionTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultCreateKeysBackupVersionTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Skips the providers entirely, letting callers supply ready instances.
   */
  public static DefaultCreateKeysBackupVersionTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultCreateKeysBackupVersionTask(roomKeysApi, eventBus);
  }
}
