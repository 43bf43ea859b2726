/*
 * Builds MonarchyUserId objects by pairing a Monarchy database handle with the current user id
 * string. get() resolves both providers on every call and delegates to createInstance(). The
 * static create() and createInstance() methods let the dependency graph, or code wired by hand,
 * build either the factory or the product directly.
 */
package room.relation.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MonarchyUserIdFactory implements Factory<MonarchyUserId> {
    public final Provider<Monarchy> monarchyProvider;

    public final Provider<String> userIdProvider;

    public MonarchyUserIdFactory(Provider<Monarchy> monarchyProvider,
                                 Provider<String> userIdProvider) {
        this.monarchyProvider = monarchyProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public MonarchyUserId get() {
        return createInstance(monarchyProvider.get(), userIdProvider.get());
    }

    public static MonarchyUserIdFactory create(Provider<Monarchy> monarchyProvider,
                                               Provider<String> userIdProvider) {
        return new MonarchyUserIdFactory(monarchyProvider, userIdProvider);
    }

    public static MonarchyUserId createInstance(Monarchy monarchy, String userId) {
        return new MonarchyUserId(monarchy, userId);
    }
}
