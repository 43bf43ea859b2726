/*
 * Builds an AccountSession from an AccountApi, an EventBus and a user id string, each resolved
 * from its provider when get() runs. Because the user id comes from a plain String provider, the
 * session receives whatever String that binding yields at the moment of the call.
 */
package app.di.providers.account;

import org.greenrobot.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountSessionFactory implements Factory<AccountSession> {
  public final Provider<AccountApi> accountAPIProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<String> userIdProvider;

  public AccountSessionFactory(Provider<AccountApi> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider) {
    this.accountAPIProvider = accountAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AccountSession get() {
    // Providers are read in argument order and a new AccountSession is constructed per call. Null
    // values are passed straight through to the constructor.
    return provideAccountSession(accountAPIProvider.get(), eventBusProvider.get(), userIdProvider.get());
  }

  public static AccountSessionFactory create(Provider<AccountApi> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider) {
    return new AccountSessionFactory(accountAPIProvider, eventBusProvider, userIdProvider);
  }

  public static AccountSession provideAccountSession(AccountApi accountAPI, EventBus eventBus,
      String userId) {
    return new AccountSession(accountAPI, eventBus, userId);
  }
}
