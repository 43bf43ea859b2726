/*
 * Yields DefaultGetKeysBackupLastVersionTask objects for Dagger from stored RoomKeysApi and
 * EventBus providers. Nothing is fetched when the factory is created, and each get call fetches
 * both dependencies and builds one new task.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

/**
 * The class and its fields are final, so a factory's providers cannot change after construction.
 */
public final class DefaultGetKeysBackupLastVersionTask_Factory implements Factory<DefaultGetKeysBackupLastVersionTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetKeysBackupLastVersionTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetKeysBackupLastVersionTask get() {
    // The RoomKeysApi provider is called before the EventBus provider, since Java evaluates
    // arguments left to right.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetKeysBackupLastVersionTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetKeysBackupLastVersionTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultGetKeysBackupLastVersionTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetKeysBackupLastVersionTask(roomKeysApi, eventBus);
  }
}
