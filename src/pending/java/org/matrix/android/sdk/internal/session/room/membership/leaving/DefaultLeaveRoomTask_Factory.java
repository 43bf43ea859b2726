/*
 * Produces DefaultLeaveRoomTask instances for dependency injection. It holds providers for the
 * room API, the event bus, the state-event data source, the room-summary data source and the
 * membership-change data source. get resolves each one and hands the five values to newInstance,
 * which calls the task constructor. The parameter order differs from the join factory because the
 * event bus comes second, so arguments must follow this class's constructor and not the pattern of
 * the sibling factories.
 */
package org.matrix.android.sdk.internal.session.room.membership.leaving;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;
import org.matrix.android.sdk.internal.session.room.membership.RoomChangeMembershipStateDataSource;
import org.matrix.android.sdk.internal.session.room.state.StateEventDataSource;
import org.matrix.android.sdk.internal.session.room.summary.RoomSummaryDataSource;

public final class DefaultLeaveRoomTask_Factory implements Factory<DefaultLeaveRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<StateEventDataSource> stateEventDataSourceProvider;

  private final Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  private final Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  public DefaultLeaveRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<StateEventDataSource> stateEventDataSourceProvider,
      Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider) {
    // Construction keeps the providers unresolved; they are first queried in get.
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
    this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
  }

  @Override
  public DefaultLeaveRoomTask get() {
    // Each call queries all five providers in this order and returns a distinct task, so callers
    // wanting one shared instance must scope or cache it elsewhere.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get(), stateEventDataSourceProvider.get(), roomSummaryDataSourceProvider.get(), roomChangeMembershipStateDataSourceProvider.get());
  }

  public static DefaultLeaveRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider,
      Provider<StateEventDataSource> stateEventDataSourceProvider,
      Provider<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider) {
    return new DefaultLeaveRoomTask_Factory(roomAPIProvider, eventBusProvider, stateEventDataSourceProvider, roomSummaryDataSourceProvider, roomChangeMembershipStateDataSourceProvider);
  }

  /**
   * Same construction path as get but with values already resolved; the order RoomAPI, EventBus,
   * StateEventDataSource, RoomSummaryDataSource, RoomChangeMembershipStateDataSource must match
   * the DefaultLeaveRoomTask constructor.
   */
  public static DefaultLeaveRoomTask newInstance(RoomAPI roomAPI, EventBus eventBus,
      StateEventDataSource stateEventDataSource, RoomSummaryDataSource roomSummaryDataSource,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource) {
    return new DefaultLeaveRoomTask(roomAPI, eventBus, stateEventDataSource, roomSummaryDataSource, roomChangeMembershipStateDataSource);
  }
}
