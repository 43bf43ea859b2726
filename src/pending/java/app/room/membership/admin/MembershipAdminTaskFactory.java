package app.room.membership.admin;

import app.room.RoomApi;

/**
 * Builds MembershipAdminTaskImpl from RoomApi alone, resolving the provider again on every get().
 */
public final class MembershipAdminTaskFactory implements h.a.d_2<MembershipAdminTaskImpl> {
    public final l.a.a_2<RoomApi> roomAPIProvider;

    public MembershipAdminTaskFactory(l.a.a_2<RoomApi> roomAPIProvider) {
        this.roomAPIProvider = roomAPIProvider;
    }

    @Override
    public MembershipAdminTaskImpl get() {
        return newInstance(roomAPIProvider.get());
    }

    public static MembershipAdminTaskFactory createProviders(l.a.a_2<RoomApi> roomAPIProvider) {
        return new MembershipAdminTaskFactory(roomAPIProvider);
    }

    public static MembershipAdminTaskImpl newInstance(RoomApi roomAPI) {
        return new MembershipAdminTaskImpl(roomAPI);
    }
}
