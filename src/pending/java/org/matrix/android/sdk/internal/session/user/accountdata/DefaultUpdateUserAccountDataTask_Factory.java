/*
 * Creates DefaultUpdateUserAccountDataTask objects for Dagger from an AccountDataAPI, a user id
 * String and an EventBus, each read from its provider when get() runs.
 */
package org.matrix.android.sdk.internal.session.user.accountdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdateUserAccountDataTask_Factory implements Factory<DefaultUpdateUserAccountDataTask> {
  private final Provider<AccountDataAPI> accountDataApiProvider;

  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdateUserAccountDataTask_Factory(Provider<AccountDataAPI> accountDataApiProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.accountDataApiProvider = accountDataApiProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * No caching happens here: two get() calls give two task objects, though they may share
   * dependencies if the providers return the same instances.
   */
  @Override
  public DefaultUpdateUserAccountDataTask get() {
    return newInstance(accountDataApiProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdateUserAccountDataTask_Factory create(
      Provider<AccountDataAPI> accountDataApiProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultUpdateUserAccountDataTask_Factory(accountDataApiProvider, userIdProvider, eventBusProvider);
  }

  /**
   * Lets code that already holds the three values build the task without providers. The argument
   * order must match the task constructor.
   */
  public static DefaultUpdateUserAccountDataTask newInstance(AccountDataAPI accountDataApi,
      String userId, EventBus eventBus) {
    return new DefaultUpdateUserAccountDataTask(accountDataApi, userId, eventBus);
  }
}
