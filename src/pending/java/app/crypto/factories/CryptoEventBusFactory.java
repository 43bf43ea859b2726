/*
 * Supplies CryptoEventBusHandler objects to Dagger from a CryptoApi and an EventBus. Each get()
 * pulls both values from their providers and hands them to newInstance, which constructs a new
 * handler every time. create() only stores the providers, so nothing is resolved until get() runs.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoEventBusFactory implements Factory<CryptoEventBusHandler> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoEventBusFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoEventBusHandler get() {
    // The argument order is CryptoApi then EventBus, as in newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoEventBusFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoEventBusFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Builds a handler directly from values the caller already holds, without touching any provider.
   */
  public static CryptoEventBusHandler newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoEventBusHandler(cryptoApi, eventBus);
  }
}
