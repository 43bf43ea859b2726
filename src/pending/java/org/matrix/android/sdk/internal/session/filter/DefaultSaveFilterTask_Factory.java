/*
 * Supplies DefaultSaveFilterTask instances. get() resolves the user id, filter API, filter
 * repository and event bus from their providers and passes them, in that order, to the task's
 * constructor through newInstance.
 */
package org.matrix.android.sdk.internal.session.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSaveFilterTask_Factory implements Factory<DefaultSaveFilterTask> {
  /**
   * Typed only as String, so the value injected as the user id is whatever binding this provider
   * was wired to, and it is forwarded unchanged.
   */
  private final Provider<String> userIdProvider;

  private final Provider<FilterApi> filterAPIProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSaveFilterTask_Factory(Provider<String> userIdProvider,
      Provider<FilterApi> filterAPIProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.userIdProvider = userIdProvider;
    this.filterAPIProvider = filterAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSaveFilterTask get() {
    // Each call builds a new task object, and the four providers are queried again every time.
    return newInstance(userIdProvider.get(), filterAPIProvider.get(), filterRepositoryProvider.get(), eventBusProvider.get());
  }

  public static DefaultSaveFilterTask_Factory create(Provider<String> userIdProvider,
      Provider<FilterApi> filterAPIProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSaveFilterTask_Factory(userIdProvider, filterAPIProvider, filterRepositoryProvider, eventBusProvider);
  }

  public static DefaultSaveFilterTask newInstance(String userId, FilterApi filterAPI,
      FilterRepository filterRepository, EventBus eventBus) {
    return new DefaultSaveFilterTask(userId, filterAPI, filterRepository, eventBus);
  }
}
