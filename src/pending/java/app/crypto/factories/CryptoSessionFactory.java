/*
 * Supplies CryptoSession objects to Dagger, each built from a CryptoApi and an EventBus. The
 * providers are stored once and resolved on every get(), which hands both values to newInstance
 * and so returns a new session per call. create() is the static way to wrap the two providers.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoSessionFactory implements Factory<CryptoSession> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoSessionFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoSession get() {
    // The argument order is CryptoApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoSessionFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoSessionFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Constructs a session from ready values, skipping provider lookup.
   */
  public static CryptoSession newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoSession(cryptoApi, eventBus);
  }
}
