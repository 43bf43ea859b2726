/*
 * Supplies InviteTaskImpl instances to the injection graph. The constructor or createProviders
 * stores the two providers, and get() resolves them and passes the results to newInstance, which
 * constructs the task.
 */
package app.room.membership.task;

import app.room.RoomApi;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds InviteTaskImpl from two providers. Both are resolved on every get(), RoomApi first and
 * then the event bus.
 */
public final class InviteTaskFactory implements dagger.internal.Factory<InviteTaskImpl> {
    public final javax.inject.Provider<RoomApi> roomAPIProvider;

    public final javax.inject.Provider<EventBus> eventBusProvider;

    public InviteTaskFactory(javax.inject.Provider<RoomApi> roomAPIProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        this.roomAPIProvider = roomAPIProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public InviteTaskImpl get() {
        return newInstance(roomAPIProvider.get(), eventBusProvider.get());
    }

    public static InviteTaskFactory createProviders(javax.inject.Provider<RoomApi> roomAPIProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        return new InviteTaskFactory(roomAPIProvider, eventBusProvider);
    }

    /**
     * Callers that already hold a RoomApi and an EventBus can build a task directly here, without
     * going through the providers.
     */
    public static InviteTaskImpl newInstance(RoomApi roomAPI, EventBus eventBus) {
        return new InviteTaskImpl(roomAPI, eventBus);
    }
}
