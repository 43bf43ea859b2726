/*
 * Supplies CryptoTask objects to Dagger, each built from a CryptoApi and an EventBus. Each get()
 * resolves both stored providers and hands them to newInstance, so every call yields a new
 * CryptoTask. create() only wraps the providers.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoTaskFactory implements Factory<CryptoTask> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoTaskFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoTask get() {
    // The argument order is CryptoApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoTaskFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoTaskFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Constructs a CryptoTask straight from ready values, with no provider involved.
   */
  public static CryptoTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoTask(cryptoApi, eventBus);
  }
}
