/*
 * Builds ReportApi objects from a RoomApi and a greenrobot EventBus. get() resolves both providers
 * and hands them to createInstance(), which calls the ReportApi constructor. create() returns a
 * new factory each time rather than a shared one.
 */
package room.report.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import app.room.RoomApi;

public final class ReportApiEventBusFactory implements Factory<ReportApi> {
    public final Provider<RoomApi> roomApiProvider;

    public final Provider<EventBus> eventBusProvider;

    /**
     * Only stores the two providers. Neither is resolved until get() runs, so the RoomApi and
     * EventBus need not exist when this factory is built.
     */
    public ReportApiEventBusFactory(Provider<RoomApi> roomAPIProvider,
                                    Provider<EventBus> eventBusProvider) {
        this.roomApiProvider = roomAPIProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public ReportApi get() {
        return createInstance(roomApiProvider.get(), eventBusProvider.get());
    }

    public static ReportApiEventBusFactory create(Provider<RoomApi> roomAPIProvider,
                                                  Provider<EventBus> eventBusProvider) {
        return new ReportApiEventBusFactory(roomAPIProvider, eventBusProvider);
    }

    public static ReportApi createInstance(RoomApi roomAPI, EventBus eventBus) {
        return new ReportApi(roomAPI, eventBus);
    }
}
