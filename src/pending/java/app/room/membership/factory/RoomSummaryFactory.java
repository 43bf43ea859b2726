/*
 * Supplies RoomSummary instances to the injection graph. The constructor and createProviders only
 * store six providers, and get() resolves each of them and hands the results to newInstance, which
 * calls the RoomSummary constructor. Because resolution happens per get(), a provider that builds
 * fresh objects, such as RoomMemberEventHandlerFactory, gives each summary its own
 * RoomMemberEventHandler. A provider that returns one shared object gives every summary that same
 * object.
 */
package app.room.membership.factory;

import app.room.RoomApi;
import org.matrix.room.summary.di.RoomSummaryUpdater;
import app.sync.factory.SyncTokenStore;
import com.zhuinden.monarchy.Monarchy;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a RoomSummary from six providers. Every get() resolves all six again, so whether two
 * summaries share a dependency depends only on the providers passed in.
 */
public final class RoomSummaryFactory implements dagger.internal.Factory<RoomSummary> {
    public final javax.inject.Provider<RoomApi> roomAPIProvider;

    /**
     * The Monarchy and EventBus instances are whatever these providers give. The factory does no
     * scoping of its own, so single-instance behaviour must come from the bindings.
     */
    public final javax.inject.Provider<Monarchy> monarchyProvider;

    public final javax.inject.Provider<SyncTokenStore> syncTokenStoreProvider;

    public final javax.inject.Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

    public final javax.inject.Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider;

    public final javax.inject.Provider<EventBus> eventBusProvider;

    /**
     * Providers are not checked. A null one fails with a NullPointerException only when get() is
     * called.
     */
    public RoomSummaryFactory(javax.inject.Provider<RoomApi> roomAPIProvider, javax.inject.Provider<Monarchy> monarchyProvider, javax.inject.Provider<SyncTokenStore> syncTokenStoreProvider, javax.inject.Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider, javax.inject.Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        this.roomAPIProvider = roomAPIProvider;
        this.monarchyProvider = monarchyProvider;
        this.syncTokenStoreProvider = syncTokenStoreProvider;
        this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
        this.roomMemberEventHandlerProvider = roomMemberEventHandlerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public RoomSummary get() {
        // Java evaluates arguments left to right, so the providers are resolved in constructor
        // parameter order.
        return newInstance(roomAPIProvider.get(), monarchyProvider.get(), syncTokenStoreProvider.get(), roomSummaryUpdaterProvider.get(), roomMemberEventHandlerProvider.get(), eventBusProvider.get());
    }

    /**
     * Equivalent to the constructor. It serves as a static entry point and resolves nothing.
     */
    public static RoomSummaryFactory createProviders(javax.inject.Provider<RoomApi> roomAPIProvider, javax.inject.Provider<Monarchy> monarchyProvider, javax.inject.Provider<SyncTokenStore> syncTokenStoreProvider, javax.inject.Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider, javax.inject.Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        return new RoomSummaryFactory(roomAPIProvider, monarchyProvider, syncTokenStoreProvider, roomSummaryUpdaterProvider, roomMemberEventHandlerProvider, eventBusProvider);
    }

    /**
     * Lets callers that already hold the six dependencies build a summary without wrapping them in
     * providers.
     */
    public static RoomSummary newInstance(RoomApi roomAPI, Monarchy monarchy, SyncTokenStore syncTokenStore, RoomSummaryUpdater roomSummaryUpdater, RoomMemberEventHandler roomMemberEventHandler, EventBus eventBus) {
        // Each call makes a new RoomSummary, so any sharing comes only from the objects passed in.
        return new RoomSummary(roomAPI, monarchy, syncTokenStore, roomSummaryUpdater, roomMemberEventHandler, eventBus);
    }
}
