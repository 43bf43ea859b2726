/*
 * Dagger factory that turns providers of the user search API and an EventBus into
 * DefaultSearchUserTask instances, either lazily through get() or eagerly through the static
 * newInstance.
 */
package org.matrix.android.sdk.internal.session.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.session.user.SearchUserAPI;

/**
 * Builds DefaultSearchUserTask from SearchUserAPI and an EventBus.
 */
public final class DefaultSearchUserTask_Factory implements Factory<DefaultSearchUserTask> {
  private final Provider<SearchUserAPI> searchUserAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSearchUserTask_Factory(Provider<SearchUserAPI> searchUserAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.searchUserAPIProvider = searchUserAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSearchUserTask get() {
    // Each call fetches both dependencies again and returns a new task. Nothing is cached here.
    return newInstance(searchUserAPIProvider.get(), eventBusProvider.get());
  }

  /**
   * Only wraps the two providers, so no dependency is resolved until get() is called.
   */
  public static DefaultSearchUserTask_Factory create(
      Provider<SearchUserAPI> searchUserAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultSearchUserTask_Factory(searchUserAPIProvider, eventBusProvider);
  }

  /**
   * Bypasses the providers, so callers pass already resolved instances; the argument order follows
   * the DefaultSearchUserTask constructor.
   */
  public static DefaultSearchUserTask newInstance(SearchUserAPI searchUserAPI, EventBus eventBus) {
    return new DefaultSearchUserTask(searchUserAPI, eventBus);
  }
}
