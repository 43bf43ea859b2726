/*
 * Supplies CryptoDispatch objects to Dagger, each built from a CryptoApi and an EventBus. Each
 * get() resolves both providers and passes them to newInstance, so every call yields a new
 * CryptoDispatch. create() only wraps the two providers in a factory.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoDispatchFactory implements Factory<CryptoDispatch> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoDispatchFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoDispatch get() {
    // The argument order is CryptoApi then EventBus, matching newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoDispatchFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoDispatchFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Lets code outside the graph build a CryptoDispatch from ready values, with no provider
   * involved and no caching.
   */
  public static CryptoDispatch newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoDispatch(cryptoApi, eventBus);
  }
}
