package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads all three fields at call time and builds a new CryptoUserSession. Nothing is
 * cached between calls.
 */
public final class CryptoUserSessionFactory implements d_2<CryptoUserSession> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<String> userIdProvider;

  public final a_2<EventBus> eventBusProvider;

  public CryptoUserSessionFactory(a_2<CryptoApi> cryptoApiProvider,
      a_2<String> userIdProvider, a_2<EventBus> eventBusProvider) {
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

  public static CryptoUserSessionFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<String> userIdProvider, a_2<EventBus> eventBusProvider) {
    return new CryptoUserSessionFactory(cryptoApiProvider, userIdProvider, eventBusProvider);
  }

  public static CryptoUserSession newInstance(CryptoApi cryptoApi, String userId,
      EventBus eventBus) {
    return new CryptoUserSession(cryptoApi, userId, eventBus);
  }
}
