/*
 * Fills an already built SendRelationWorker with a RoomApi, an EventBus and a LocalEchoRepository.
 * injectMembers resolves the three providers in that order and hands each value to its static
 * setter. The providers are private, so other code reaches the worker only through injectMembers
 * or the public setters.
 */
package room.relation.di;

import org.greenrobot.eventbus.EventBus;
import app.room.RoomApi;
import room.localecho.di.LocalEchoRepository;
import javax.inject.Provider;

/**
 * Static setters that fill SendRelationWorker's dependencies after the worker exists. Each one
 * writes the field directly with no null check, and a later call overwrites an earlier one.
 */
public final class SendRelationWorkerInjector implements dagger.MembersInjector<SendRelationWorker> {

    private final Provider<RoomApi> roomAPIProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

    public SendRelationWorkerInjector(Provider<RoomApi> roomAPIProvider,
                                      Provider<EventBus> eventBusProvider,
                                      Provider<LocalEchoRepository> localEchoRepositoryProvider) {
        this.roomAPIProvider = roomAPIProvider;
        this.eventBusProvider = eventBusProvider;
        this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    }

    @Override
    public void injectMembers(SendRelationWorker instance) {
        // Each provider is resolved on every call. If a later provider throws, the fields set
        // before it stay set.
        injectRoomApi(instance, roomAPIProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectLocalEchoRepository(instance, localEchoRepositoryProvider.get());
    }

    public static void injectRoomApi(SendRelationWorker instance, RoomApi roomAPI) {
        // Assigns the worker's field directly. The field must therefore not be private, so this
        // package can reach it.
        instance.roomAPI = roomAPI;
    }


    public static void injectEventBus(SendRelationWorker instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }


    public static void injectLocalEchoRepository(SendRelationWorker instance,
                                                 LocalEchoRepository localEchoRepository) {
        instance.localEchoRepository = localEchoRepository;
    }
}
