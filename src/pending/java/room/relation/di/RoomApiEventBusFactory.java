/*
 * Builds RelationApi objects from a RoomApi and a greenrobot EventBus. get() resolves both
 * providers and hands them to createInstance(), which calls the RelationApi constructor. create()
 * returns a new factory each time rather than a shared one.
 */
package room.relation.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import app.room.RoomApi;

public final class RoomApiEventBusFactory implements Factory<RelationApi> {
    public final Provider<RoomApi> roomApiProvider;

    public final Provider<EventBus> eventBusProvider;

    /**
     * Only stores the two providers. Neither is resolved until get() runs, so the RoomApi and
     * EventBus need not exist when this factory is built.
     */
    public RoomApiEventBusFactory(Provider<RoomApi> roomAPIProvider,
                                  Provider<EventBus> eventBusProvider) {
        this.roomApiProvider = roomAPIProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public RelationApi get() {
        return createInstance(roomApiProvider.get(), eventBusProvider.get());
    }

    public static RoomApiEventBusFactory create(Provider<RoomApi> roomAPIProvider,
                                                Provider<EventBus> eventBusProvider) {
        return new RoomApiEventBusFactory(roomAPIProvider, eventBusProvider);
    }

    public static RelationApi createInstance(RoomApi roomAPI, EventBus eventBus) {
        return new RelationApi(roomAPI, eventBus);
    }
}
