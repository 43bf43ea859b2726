/*
 * Builds DefaultUpdateIgnoredUserIdsTask for Dagger from five providers: the account data API, a
 * Monarchy instance, a SaveIgnoredUsersTask, a String user id and an EventBus. Each get() pulls
 * one value from every provider and hands them, in that order, to the task constructor through
 * newInstance.
 */
package org.matrix.android.sdk.internal.session.user.accountdata;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdateIgnoredUserIdsTask_Factory implements Factory<DefaultUpdateIgnoredUserIdsTask> {
  private final Provider<AccountDataAPI> accountDataApiProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<SaveIgnoredUsersTask> saveIgnoredUsersTaskProvider;

  /**
   * The user id comes from a Provider like the other dependencies, so it is read again on every
   * get() rather than captured once at construction.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdateIgnoredUserIdsTask_Factory(Provider<AccountDataAPI> accountDataApiProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<SaveIgnoredUsersTask> saveIgnoredUsersTaskProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    this.accountDataApiProvider = accountDataApiProvider;
    this.monarchyProvider = monarchyProvider;
    this.saveIgnoredUsersTaskProvider = saveIgnoredUsersTaskProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdateIgnoredUserIdsTask get() {
    return newInstance(accountDataApiProvider.get(), monarchyProvider.get(), saveIgnoredUsersTaskProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdateIgnoredUserIdsTask_Factory create(
      Provider<AccountDataAPI> accountDataApiProvider, Provider<Monarchy> monarchyProvider,
      Provider<SaveIgnoredUsersTask> saveIgnoredUsersTaskProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUpdateIgnoredUserIdsTask_Factory(accountDataApiProvider, monarchyProvider, saveIgnoredUsersTaskProvider, userIdProvider, eventBusProvider);
  }

  /**
   * Parameters are positional and go straight to the constructor with no null checks here, so any
   * value the task needs must be supplied non-null by the caller.
   */
  public static DefaultUpdateIgnoredUserIdsTask newInstance(AccountDataAPI accountDataApi,
      Monarchy monarchy, SaveIgnoredUsersTask saveIgnoredUsersTask, String userId,
      EventBus eventBus) {
    return new DefaultUpdateIgnoredUserIdsTask(accountDataApi, monarchy, saveIgnoredUsersTask, userId, eventBus);
  }
}
