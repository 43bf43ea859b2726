package app.room.membership.task;

import app.room.RoomApi;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds InviteTaskImpl from two providers. Both are resolved on every get(), RoomApi first and
 * then the event bus.
 */
public final class InviteTaskFactory implements h.a.d_2<InviteTaskImpl> {
    public final l.a.a_2<RoomApi> roomAPIProvider;

    public final l.a.a_2<EventBus> eventBusProvider;

    public InviteTaskFactory(l.a.a_2<RoomApi> roomAPIProvider, l.a.a_2<EventBus> eventBusProvider) {
        this.roomAPIProvider = roomAPIProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public InviteTaskImpl get() {
        return newInstance(roomAPIProvider.get(), eventBusProvider.get());
    }

    public static InviteTaskFactory createProviders(l.a.a_2<RoomApi> roomAPIProvider, l.a.a_2<EventBus> eventBusProvider) {
        return new InviteTaskFactory(roomAPIProvider, eventBusProvider);
    }

    public static InviteTaskImpl newInstance(RoomApi roomAPI, EventBus eventBus) {
        return new InviteTaskImpl(roomAPI, eventBus);
    }
}
