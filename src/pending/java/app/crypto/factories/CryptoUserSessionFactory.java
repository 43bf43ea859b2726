/*
 * Supplies CryptoUserSession objects to Dagger from three inputs: a CryptoApi, a user id string
 * and an EventBus. Each get() resolves all three providers in that order and passes them to
 * newInstance, which constructs a new session every time. create() and the constructor only store
 * the providers, so nothing is fetched before get() runs.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoUserSessionFactory implements Factory<CryptoUserSession> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<String> userIdProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoUserSessionFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoUserSession get() {
    // The argument order is CryptoApi, userId, EventBus. The three types differ, so a reordering fails
    // to compile.
    return newInstance(cryptoApiProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static CryptoUserSessionFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new CryptoUserSessionFactory(cryptoApiProvider, userIdProvider, eventBusProvider);
  }

  /**
   * Builds a session from values the caller already holds. The user id is the only String
   * argument, so it alone takes its middle slot.
   */
  public static CryptoUserSession newInstance(CryptoApi cryptoApi, String userId,
      EventBus eventBus) {
    return new CryptoUserSession(cryptoApi, userId, eventBus);
  }
}
