/*
 * Builds DefaultChangePasswordTask instances from three providers: the AccountAPI, an EventBus and
 * the user id string. get() resolves each provider in turn and passes the values to newInstance,
 * which constructs the task; create() only stores the providers.
 */
package org.matrix.android.sdk.internal.session.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultChangePasswordTask_Factory implements Factory<DefaultChangePasswordTask> {
  private final Provider<AccountAPI> accountAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Injected as a bare Provider<String>, so the task receives whatever String this provider
   * returns at the moment get() runs.
   */
  private final Provider<String> userIdProvider;

  public DefaultChangePasswordTask_Factory(Provider<AccountAPI> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider) {
    this.accountAPIProvider = accountAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultChangePasswordTask get() {
    // Each call constructs a new task, and nothing here caches it.
    return newInstance(accountAPIProvider.get(), eventBusProvider.get(), userIdProvider.get());
  }

  public static DefaultChangePasswordTask_Factory create(Provider<AccountAPI> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider) {
    return new DefaultChangePasswordTask_Factory(accountAPIProvider, eventBusProvider, userIdProvider);
  }

  public static DefaultChangePasswordTask newInstance(AccountAPI accountAPI, EventBus eventBus,
      String userId) {
    return new DefaultChangePasswordTask(accountAPI, eventBus, userId);
  }
}
