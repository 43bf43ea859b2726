/*
 * Supplies CryptoSync objects to Dagger from a CryptoApi and an EventBus. Each get() pulls a value
 * from each provider and passes both to newInstance, which builds a new CryptoSync every time.
 * create() and the constructor only keep the providers.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoSyncFactory implements Factory<CryptoSync> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoSyncFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoSync get() {
    // The argument order is CryptoApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoSyncFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoSyncFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Builds a CryptoSync directly from supplied values, without involving the providers.
   */
  public static CryptoSync newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoSync(cryptoApi, eventBus);
  }
}
