/*
 * Supplies DefaultDeleteBackupTask instances through Dagger's Factory interface, holding a
 * RoomKeysApi provider and an EventBus provider. create only records the providers, and neither is
 * asked for a value until get is called.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultDeleteBackupTask_Factory implements Factory<DefaultDeleteBackupTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteBackupTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteBackupTask get() {
    // Java evaluates arguments left to right, so the RoomKeysApi provider is read before the
    // EventBus provider on every call, and every call yields a new task.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteBackupTask_Factory create(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteBackupTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultDeleteBackupTask newInstance(RoomKeysApi roomKeysApi, EventBus eventBus) {
    return new DefaultDeleteBackupTask(roomKeysApi, eventBus);
  }
}
