package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads both fields at call time and builds a new CryptoSession. Nothing is cached
 * between calls.
 */
public final class CryptoSessionFactory implements d_2<CryptoSession> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<EventBus> eventBusProvider;

  public CryptoSessionFactory(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoSession get() {
    // The argument order is CryptoApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoSessionFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    return new CryptoSessionFactory(cryptoApiProvider, eventBusProvider);
  }

  public static CryptoSession newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoSession(cryptoApi, eventBus);
  }
}
