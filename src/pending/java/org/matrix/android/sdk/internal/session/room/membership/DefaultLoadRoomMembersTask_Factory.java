/*
 * Builds DefaultLoadRoomMembersTask objects for the injection graph in two steps: create wraps six
 * providers in a factory, and each get resolves them and passes the values to newInstance, which
 * calls the task constructor. The factory keeps no state beyond the providers, so whether a
 * dependency is shared across tasks is decided by the provider passed in, not here.
 */
package org.matrix.android.sdk.internal.session.room.membership;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;
import org.matrix.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.matrix.android.sdk.internal.session.sync.SyncTokenStore;

/**
 * Supplies DefaultLoadRoomMembersTask instances built from six dependencies, each drawn from its
 * own provider.
 */
public final class DefaultLoadRoomMembersTask_Factory implements Factory<DefaultLoadRoomMembersTask> {
  /**
   * Fields hold providers rather than values, so nothing is resolved until get runs, and they
   * never change after construction.
   */
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<SyncTokenStore> syncTokenStoreProvider;

  private final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  private final Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling them, so building this factory does not touch any
   * dependency; a null provider is stored as it is and would only fail with a NullPointerException
   * when get calls it.
   */
  public DefaultLoadRoomMembersTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.roomMemberEventHandlerProvider = roomMemberEventHandlerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultLoadRoomMembersTask get() {
    // The argument order must match the DefaultLoadRoomMembersTask constructor: RoomAPI, Monarchy,
    // SyncTokenStore, RoomSummaryUpdater, RoomMemberEventHandler, EventBus. All six providers are
    // queried on each call, and a new task is built every time.
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), syncTokenStoreProvider.get(), roomSummaryUpdaterProvider.get(), roomMemberEventHandlerProvider.get(), eventBusProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same six parameters in the same order; it
   * returns a new factory on each call.
   */
  public static DefaultLoadRoomMembersTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultLoadRoomMembersTask_Factory(roomAPIProvider, monarchyProvider, syncTokenStoreProvider, roomSummaryUpdaterProvider, roomMemberEventHandlerProvider, eventBusProvider);
  }

  /**
   * Lets callers that already hold the resolved dependencies build the task without any providers.
   */
  public static DefaultLoadRoomMembersTask newInstance(RoomAPI roomAPI, Monarchy monarchy,
      SyncTokenStore syncTokenStore, RoomSummaryUpdater roomSummaryUpdater,
      RoomMemberEventHandler roomMemberEventHandler, EventBus eventBus) {
    // Each call makes a distinct task; tasks share something only through instances the caller
    // passes in.
    return new DefaultLoadRoomMembersTask(roomAPI, monarchy, syncTokenStore, roomSummaryUpdater, roomMemberEventHandler, eventBus);
  }
}
