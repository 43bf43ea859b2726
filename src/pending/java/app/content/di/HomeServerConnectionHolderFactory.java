/*
 * Supplies a HomeServerConnectionHolder built from a HomeServerConnectionConfig. get() reads the
 * config provider once and passes the value to newHolder(), which wraps it in a new holder.
 */
package app.content.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig;

public final class HomeServerConnectionHolderFactory implements Factory<HomeServerConnectionHolder> {
    public final Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider;

    public HomeServerConnectionHolderFactory(Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider) {
        this.homeServerConnectionConfigProvider = homeServerConnectionConfigProvider;
    }

    /**
     * A new holder is constructed on every call. Sharing one holder has to come from how this
     * factory is used, not from the factory itself.
     */
    @Override
    public HomeServerConnectionHolder get() {
        return newHolder(homeServerConnectionConfigProvider.get());
    }

    public static HomeServerConnectionHolderFactory create(Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider) {
        return new HomeServerConnectionHolderFactory(homeServerConnectionConfigProvider);
    }

    public static HomeServerConnectionHolder newHolder(HomeServerConnectionConfig homeServerConnectionConfig) {
        return new HomeServerConnectionHolder(homeServerConnectionConfig);
    }
}
