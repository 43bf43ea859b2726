package room.relation.di;

import org.greenrobot.eventbus.EventBus;
import app.room.RoomApi;
import room.localecho.di.LocalEchoRepository;

/**
 * Static setters that fill SendRelationWorker's dependencies after the worker exists. Each one
 * writes the field directly with no null check, and a later call overwrites an earlier one.
 */
public final class SendRelationWorkerInjector implements dagger.MembersInjector<SendRelationWorker> {

    public static void injectRoomApi(SendRelationWorker instance, RoomApi roomAPI) {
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
