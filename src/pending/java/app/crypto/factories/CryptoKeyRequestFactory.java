package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads both fields at call time and builds a new CryptoKeyRequest. Nothing is cached
 * between calls.
 */
public final class CryptoKeyRequestFactory implements d_2<CryptoKeyRequest> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<EventBus> eventBusProvider;

  public CryptoKeyRequestFactory(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoKeyRequest get() {
    // The argument order is CryptoApi then EventBus, matching newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoKeyRequestFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    return new CryptoKeyRequestFactory(cryptoApiProvider, eventBusProvider);
  }

  public static CryptoKeyRequest newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoKeyRequest(cryptoApi, eventBus);
  }
}
