package app.room.membership.factory;

import app.matrix.client.sdk.internal.util.StringProvider;

/**
 * Despite its name, this produces a RoomDisplayNameResolver from a string provider and the user
 * id.
 */
public final class RoomMemberSummaryFactory implements h.a.d_2<RoomDisplayNameResolver> {
    public final l.a.a_2<StringProvider> stringProvider;

    public final l.a.a_2<String> userIdProvider;

    public RoomMemberSummaryFactory(l.a.a_2<StringProvider> stringProvider, l.a.a_2<String> userIdProvider) {
        this.stringProvider = stringProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public RoomDisplayNameResolver get() {
        // The user id is read on each get(), so every resolver holds the id current at that call.
        return newInstance(stringProvider.get(), userIdProvider.get());
    }

    public static RoomMemberSummaryFactory createProviders(l.a.a_2<StringProvider> stringProvider, l.a.a_2<String> userIdProvider) {
        return new RoomMemberSummaryFactory(stringProvider, userIdProvider);
    }

    public static RoomDisplayNameResolver newInstance(StringProvider stringProvider, String userId) {
        return new RoomDisplayNameResolver(stringProvider, userId);
    }
}
