package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads both fields at call time and builds a new CryptoDispatch. Nothing is cached.
 */
public final class CryptoDispatchFactory implements d_2<CryptoDispatch> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<EventBus> eventBusProvider;

  public CryptoDispatchFactory(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoDispatch get() {
    // The argument order is CryptoApi then EventBus, matching newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoDispatchFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    return new CryptoDispatchFactory(cryptoApiProvider, eventBusProvider);
  }

  public static CryptoDispatch newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoDispatch(cryptoApi, eventBus);
  }
}
