/*
 * Assembles a DefaultFilterService from four dependencies: a user id string, the filter API, a
 * filter repository and an event bus. create() keeps the providers, and get() resolves each one in
 * that order. It passes the values to newInstance(), which calls the service constructor.
 */
package app.filter.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class DefaultFilterServiceFactory implements Factory<DefaultFilterService> {
    /**
     * Read anew on each get() call, so each service receives whatever user id the provider returns
     * at that moment.
     */
    public final Provider<String> userIdProvider;
    public final Provider<FilterAPI> filterAPIProvider;
    public final Provider<FilterRepository> filterRepositoryProvider;
    public final Provider<EventBus> eventBusProvider;

    public DefaultFilterServiceFactory(Provider<String> userIdProvider, Provider<FilterAPI> filterAPIProvider, Provider<FilterRepository> filterRepositoryProvider, Provider<EventBus> eventBusProvider) {
        this.userIdProvider = userIdProvider;
        this.filterAPIProvider = filterAPIProvider;
        this.filterRepositoryProvider = filterRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Every call builds a separate service; no instance is cached here.
     */
    @Override
    public DefaultFilterService get() {
        return newInstance(userIdProvider.get(), filterAPIProvider.get(), filterRepositoryProvider.get(), eventBusProvider.get());
    }

    public static DefaultFilterServiceFactory create(Provider<String> userIdProvider, Provider<FilterAPI> filterAPIProvider, Provider<FilterRepository> filterRepositoryProvider, Provider<EventBus> eventBusProvider) {
        return new DefaultFilterServiceFactory(userIdProvider, filterAPIProvider, filterRepositoryProvider, eventBusProvider);
    }

    public static DefaultFilterService newInstance(String userId, FilterAPI filterAPI, FilterRepository filterRepository, EventBus eventBus) {
        return new DefaultFilterService(userId, filterAPI, filterRepository, eventBus);
    }
}
