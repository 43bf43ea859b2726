/*
 * Supplies DefaultRedactEventTask objects to Dagger. Unlike the crypto-task factories above it,
 * this task is built from the room API plus the event bus, both read from providers when get is
 * called.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultRedactEventTask_Factory implements Factory<DefaultRedactEventTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultRedactEventTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultRedactEventTask get() {
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultRedactEventTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultRedactEventTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultRedactEventTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultRedactEventTask(roomAPI, eventBus);
  }
}
