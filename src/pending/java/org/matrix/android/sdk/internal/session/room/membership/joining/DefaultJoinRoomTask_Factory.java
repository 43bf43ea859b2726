/*
 * Supplies DefaultJoinRoomTask objects to dependency injection. The factory stores five providers
 * for the room API, the read-marker task, the Realm configuration, the membership-change data
 * source and the event bus, without reading them. get reads each once and forwards the values, in
 * constructor order, to newInstance, which builds the task. create is the static entry that wraps
 * providers into a factory, while newInstance builds the task from values the caller already
 * holds.
 */
package org.matrix.android.sdk.internal.session.room.membership.joining;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.room.RoomAPI;
import org.matrix.android.sdk.internal.session.room.membership.RoomChangeMembershipStateDataSource;
import org.matrix.android.sdk.internal.session.room.read.SetReadMarkersTask;

public final class DefaultJoinRoomTask_Factory implements Factory<DefaultJoinRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<SetReadMarkersTask> readMarkersTaskProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultJoinRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<SetReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider<EventBus> eventBusProvider) {
    // Only stores the providers; none is called here, so no dependency is resolved until get runs.
    this.roomAPIProvider = roomAPIProvider;
    this.readMarkersTaskProvider = readMarkersTaskProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultJoinRoomTask get() {
    // A fresh task is made on every call; whether its dependencies are shared depends only on how
    // each provider is scoped.
    return newInstance(roomAPIProvider.get(), readMarkersTaskProvider.get(), realmConfigurationProvider.get(), roomChangeMembershipStateDataSourceProvider.get(), eventBusProvider.get());
  }

  public static DefaultJoinRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<SetReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultJoinRoomTask_Factory(roomAPIProvider, readMarkersTaskProvider, realmConfigurationProvider, roomChangeMembershipStateDataSourceProvider, eventBusProvider);
  }

  /**
   * Takes resolved values rather than providers, so it can build a task where no providers exist.
   */
  public static DefaultJoinRoomTask newInstance(RoomAPI roomAPI,
      SetReadMarkersTask readMarkersTask, RealmConfiguration realmConfiguration,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource, EventBus eventBus) {
    return new DefaultJoinRoomTask(roomAPI, readMarkersTask, realmConfiguration, roomChangeMembershipStateDataSource, eventBus);
  }
}
