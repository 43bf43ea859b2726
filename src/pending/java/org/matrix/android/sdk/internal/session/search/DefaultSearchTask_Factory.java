/*
 * Builds DefaultSearchTask objects from a SearchAPI and an EventBus. get fetches both from their
 * providers and passes them to newInstance, while create wraps the two providers without fetching
 * anything.
 */
package org.matrix.android.sdk.internal.session.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSearchTask_Factory implements Factory<DefaultSearchTask> {
  private final Provider<SearchAPI> searchAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSearchTask_Factory(Provider<SearchAPI> searchAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.searchAPIProvider = searchAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSearchTask get() {
    // A new task is built on every get; the SearchAPI is shared only if its provider returns the
    // same object.
    return newInstance(searchAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultSearchTask_Factory create(Provider<SearchAPI> searchAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSearchTask_Factory(searchAPIProvider, eventBusProvider);
  }

  public static DefaultSearchTask newInstance(SearchAPI searchAPI, EventBus eventBus) {
    return new DefaultSearchTask(searchAPI, eventBus);
  }
}
