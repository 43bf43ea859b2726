/*
 * Supplies DefaultSendStateTask objects to Dagger from a RoomAPI provider and an EventBus
 * provider. get() resolves both and hands them to newInstance, while create only stores the
 * providers.
 */
package org.matrix.android.sdk.internal.session.room.state;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultSendStateTask_Factory implements Factory<DefaultSendStateTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendStateTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendStateTask get() {
    // Both providers are read on every call, and each call constructs a new task.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultSendStateTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSendStateTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultSendStateTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultSendStateTask(roomAPI, eventBus);
  }
}
