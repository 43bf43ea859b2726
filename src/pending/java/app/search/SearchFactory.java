/*
 * Builds Search objects for Dagger. get resolves the SearchApi and EventBus providers on every
 * call and passes the values to newInstance, which calls the Search constructor, so each get
 * yields a new Search.
 */
package app.search;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class SearchFactory implements Factory<Search> {

  public final Provider<SearchApi> searchApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public SearchFactory(Provider<SearchApi> searchAPIProvider, Provider<EventBus> eventBusProvider) {
    this.searchApiProvider = searchAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Search get() {
    // The SearchApi provider is asked before the EventBus provider. If it throws, the event bus is
    // never requested.
    return newInstance(searchApiProvider.get(), eventBusProvider.get());
  }

  public static SearchFactory create(Provider<SearchApi> searchAPIProvider,
                                     Provider<EventBus> eventBusProvider) {
    return new SearchFactory(searchAPIProvider, eventBusProvider);
  }

  /** Proxies {@link Search#Search(SearchApi, EventBus)}. */
  public static Search newInstance(SearchApi searchAPI, EventBus eventBus) {
    return new Search(searchAPI, eventBus);
  }
}
