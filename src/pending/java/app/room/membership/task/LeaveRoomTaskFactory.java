/*
 * Builds LeaveRoomTaskImpl objects through Dagger's Factory interface. It holds providers for the
 * room API, the read-marker task, a K value, the membership-state data source and an EventBus.
 * get() resolves all five and passes them to newInstance in a fixed order. createProviders is the
 * static entry point for wrapping the providers in a factory.
 */
package app.room.membership.task;

import app.room.RoomApi;
import app.room.membership.factory.RoomChangeMembershipStateDataSource;
import app.matrix.client.sdk.internal.session.room.read.ReadMarkersTask;
import app.cache.K;
import org.greenrobot.eventbus.EventBus;

public final class LeaveRoomTaskFactory implements dagger.internal.Factory<LeaveRoomTaskImpl> {
    public final javax.inject.Provider<RoomApi> roomAPIProvider;

    public final javax.inject.Provider<ReadMarkersTask> readMarkersTaskProvider;

    /**
     * Supplies the K value passed as the third constructor argument.
     */
    public final javax.inject.Provider<K> realmConfigurationProvider;

    /**
     * This data source comes from RoomChangeMembershipStateDataSourceFactory, which builds a new
     * one for each request.
     */
    public final javax.inject.Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

    public final javax.inject.Provider<EventBus> eventBusProvider;

    /**
     * The constructor keeps the providers unresolved, so building the factory creates none of the
     * dependencies.
     */
    public LeaveRoomTaskFactory(javax.inject.Provider<RoomApi> roomAPIProvider, javax.inject.Provider<ReadMarkersTask> readMarkersTaskProvider, javax.inject.Provider<K> realmConfigurationProvider, javax.inject.Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        this.roomAPIProvider = roomAPIProvider;
        this.readMarkersTaskProvider = readMarkersTaskProvider;
        this.realmConfigurationProvider = realmConfigurationProvider;
        this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public LeaveRoomTaskImpl get() {
        // Each call asks every provider for a value afresh and returns a new task. Whether those
        // values are shared depends on how each provider is bound.
        return newInstance(roomAPIProvider.get(), readMarkersTaskProvider.get(), realmConfigurationProvider.get(), roomChangeMembershipStateDataSourceProvider.get(), eventBusProvider.get());
    }

    /**
     * Equivalent to calling the constructor. It exists as a static creation point that takes the
     * same five providers in the same order.
     */
    public static LeaveRoomTaskFactory createProviders(javax.inject.Provider<RoomApi> roomAPIProvider, javax.inject.Provider<ReadMarkersTask> readMarkersTaskProvider, javax.inject.Provider<K> realmConfigurationProvider, javax.inject.Provider<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        return new LeaveRoomTaskFactory(roomAPIProvider, readMarkersTaskProvider, realmConfigurationProvider, roomChangeMembershipStateDataSourceProvider, eventBusProvider);
    }

    /**
     * Takes already-resolved dependencies in the same order as get(). Callers holding the objects
     * directly can build a task without any providers.
     */
    public static LeaveRoomTaskImpl newInstance(RoomApi roomAPI, ReadMarkersTask readMarkersTask, K realmConfiguration, RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource, EventBus eventBus) {
        return new LeaveRoomTaskImpl(roomAPI, readMarkersTask, realmConfiguration, roomChangeMembershipStateDataSource, eventBus);
    }
}
