/*
 * Builds RoomDisplayNameResolver instances through Dagger's Factory interface from a
 * StringProvider and a user id string. createProviders wraps the two providers, get() reads both,
 * and newInstance does the construction.
 */
package app.room.membership.factory;

import app.matrix.client.sdk.internal.util.StringProvider;

public final class RoomMemberSummaryFactory implements dagger.internal.Factory<RoomDisplayNameResolver> {
    public final javax.inject.Provider<StringProvider> stringProvider;

    public final javax.inject.Provider<String> userIdProvider;

    public RoomMemberSummaryFactory(javax.inject.Provider<StringProvider> stringProvider, javax.inject.Provider<String> userIdProvider) {
        this.stringProvider = stringProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public RoomDisplayNameResolver get() {
        // Both providers are read on every call, so each resolver gets whatever values they return
        // at that moment.
        return newInstance(stringProvider.get(), userIdProvider.get());
    }

    public static RoomMemberSummaryFactory createProviders(javax.inject.Provider<StringProvider> stringProvider, javax.inject.Provider<String> userIdProvider) {
        return new RoomMemberSummaryFactory(stringProvider, userIdProvider);
    }

    /**
     * Lets callers that already hold a StringProvider and a user id skip the providers entirely.
     */
    public static RoomDisplayNameResolver newInstance(StringProvider stringProvider, String userId) {
        return new RoomDisplayNameResolver(stringProvider, userId);
    }
}
