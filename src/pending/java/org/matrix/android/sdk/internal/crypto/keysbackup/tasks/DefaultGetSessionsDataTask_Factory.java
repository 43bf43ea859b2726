/*
 * Implements Dagger's Factory for DefaultGetSessionsDataTask, building each task from a
 * RoomKeysApi and an EventBus obtained through providers. The two providers are fixed in final
 * fields at construction and read on every get call.
 */
package org.matrix.android.sdk.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

public final class DefaultGetSessionsDataTask_Factory implements Factory<DefaultGetSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetSessionsDataTask get() {
    // Each call yields a separate task, and the RoomKeysApi provider is queried before the
    // EventBus provider.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static DefaultGetSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetSessionsDataTask(roomKeysApi, eventBus);
  }
}
