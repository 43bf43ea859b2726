/*
 * Supplies CryptoKeyRequest objects to Dagger, each built from a CryptoApi and an EventBus. Both
 * providers are stored by the constructor and resolved again on every get(), which passes the
 * values to newInstance and so returns a new CryptoKeyRequest each time. create() is the static
 * entry point that wraps the providers.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoKeyRequestFactory implements Factory<CryptoKeyRequest> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoKeyRequestFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoKeyRequest get() {
    // The argument order is CryptoApi then EventBus, matching newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoKeyRequestFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoKeyRequestFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Builds a CryptoKeyRequest from ready values, bypassing the providers.
   */
  public static CryptoKeyRequest newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoKeyRequest(cryptoApi, eventBus);
  }
}
