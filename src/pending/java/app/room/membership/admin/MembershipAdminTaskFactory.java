/*
 * Supplies MembershipAdminTaskImpl instances to an injection graph: get() pulls a RoomApi from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package app.room.membership.admin;

import app.room.RoomApi;

/**
 * Builds MembershipAdminTaskImpl from RoomApi alone, resolving the provider again on every get().
 */
public final class MembershipAdminTaskFactory implements dagger.internal.Factory<MembershipAdminTaskImpl> {
    public final javax.inject.Provider<RoomApi> roomAPIProvider;

    public MembershipAdminTaskFactory(javax.inject.Provider<RoomApi> roomAPIProvider) {
        this.roomAPIProvider = roomAPIProvider;
    }

    @Override
    public MembershipAdminTaskImpl get() {
        return newInstance(roomAPIProvider.get());
    }

    /**
     * Only stores the provider, so nothing is resolved until get() runs.
     */
    public static MembershipAdminTaskFactory createProviders(javax.inject.Provider<RoomApi> roomAPIProvider) {
        return new MembershipAdminTaskFactory(roomAPIProvider);
    }

    public static MembershipAdminTaskImpl newInstance(RoomApi roomAPI) {
        return new MembershipAdminTaskImpl(roomAPI);
    }
}
