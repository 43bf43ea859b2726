/*
 * Creates DefaultGetRoomIdByAliasTask from three dependencies: a Monarchy for the local store, a
 * RoomAPI and an EventBus. The factory only stores their providers. get resolves each one and
 * forwards them in fixed order to newInstance, which calls the task constructor. No state is
 * shared between calls beyond the providers.
 */
package org.matrix.android.sdk.internal.session.room.alias;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;

public final class DefaultGetRoomIdByAliasTask_Factory implements Factory<DefaultGetRoomIdByAliasTask> {
  /**
   * Each provider is resolved only inside get, never in the constructor.
   */
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetRoomIdByAliasTask_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetRoomIdByAliasTask get() {
    // Arguments are resolved left to right: Monarchy, then RoomAPI, then EventBus. A failing
    // provider stops creation before later providers are touched.
    return newInstance(monarchyProvider.get(), roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetRoomIdByAliasTask_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetRoomIdByAliasTask_Factory(monarchyProvider, roomAPIProvider, eventBusProvider);
  }

  /**
   * The parameter order must match the task constructor exactly. Monarchy, RoomAPI and EventBus
   * are distinct types, so a reordering would fail at compile time rather than silently swap
   * values.
   */
  public static DefaultGetRoomIdByAliasTask newInstance(Monarchy monarchy, RoomAPI roomAPI,
      EventBus eventBus) {
    return new DefaultGetRoomIdByAliasTask(monarchy, roomAPI, eventBus);
  }
}
