package app.room.membership.factory;

import app.room.RoomApi;
import org.gallarel.room.summary.di.RoomSummaryUpdater;
import app.sync.factory.SyncTokenStore;
import g.y.a.n_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds a RoomSummary from six providers. Every get() resolves all six again, so whether two
 * summaries share a dependency depends only on the providers passed in.
 */
public final class RoomSummaryFactory implements h.a.d_2<RoomSummary> {
    public final l.a.a_2<RoomApi> roomAPIProvider;

    public final l.a.a_2<n_2> monarchyProvider;

    public final l.a.a_2<SyncTokenStore> syncTokenStoreProvider;

    public final l.a.a_2<RoomSummaryUpdater> roomSummaryUpdaterProvider;

    public final l.a.a_2<RoomMemberEventHandler> roomMemberEventHandlerProvider;

    public final l.a.a_2<EventBus> eventBusProvider;

    public RoomSummaryFactory(l.a.a_2<RoomApi> roomAPIProvider, l.a.a_2<n_2> monarchyProvider, l.a.a_2<SyncTokenStore> syncTokenStoreProvider, l.a.a_2<RoomSummaryUpdater> roomSummaryUpdaterProvider, l.a.a_2<RoomMemberEventHandler> roomMemberEventHandlerProvider, l.a.a_2<EventBus> eventBusProvider) {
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

    public static RoomSummaryFactory createProviders(l.a.a_2<RoomApi> roomAPIProvider, l.a.a_2<n_2> monarchyProvider, l.a.a_2<SyncTokenStore> syncTokenStoreProvider, l.a.a_2<RoomSummaryUpdater> roomSummaryUpdaterProvider, l.a.a_2<RoomMemberEventHandler> roomMemberEventHandlerProvider, l.a.a_2<EventBus> eventBusProvider) {
        return new RoomSummaryFactory(roomAPIProvider, monarchyProvider, syncTokenStoreProvider, roomSummaryUpdaterProvider, roomMemberEventHandlerProvider, eventBusProvider);
    }

    /**
     * Lets callers that already hold the six dependencies build a summary without wrapping them in
     * providers.
     */
    public static RoomSummary newInstance(RoomApi roomAPI, n_2 monarchy, SyncTokenStore syncTokenStore, RoomSummaryUpdater roomSummaryUpdater, RoomMemberEventHandler roomMemberEventHandler, EventBus eventBus) {
        return new RoomSummary(roomAPI, monarchy, syncTokenStore, roomSummaryUpdater, roomMemberEventHandler, eventBus);
    }
}
