/*
 * Creates DefaultAddRoomAliasTask for Dagger from a RoomAPI and an EventBus. The constructor and
 * create only store the two providers. Each get call resolves both providers and passes them to
 * newInstance, which calls the task constructor directly.
 */
package org.matrix.android.sdk.internal.session.room.alias;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultAddRoomAliasTask_Factory implements Factory<DefaultAddRoomAliasTask> {
  /**
   * Providers are kept unresolved until get, so building this factory triggers no RoomAPI or
   * EventBus creation.
   */
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultAddRoomAliasTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultAddRoomAliasTask get() {
    // Both dependencies are resolved in argument order, RoomAPI first, on every call, so each get
    // builds a new task object.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultAddRoomAliasTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultAddRoomAliasTask_Factory(roomAPIProvider, eventBusProvider);
  }

  /**
   * Usable without a factory instance, for example from tests, and passes its arguments straight
   * to the task constructor without null checks.
   */
  public static DefaultAddRoomAliasTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultAddRoomAliasTask(roomAPI, eventBus);
  }
}
