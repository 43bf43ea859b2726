/*
 * Supplies CryptoRoom objects to Dagger from a CryptoApi and an EventBus. Each get() resolves both
 * providers and passes them to newInstance, which constructs a new CryptoRoom every time. create()
 * only stores the providers.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoRoomFactory implements Factory<CryptoRoom> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoRoomFactory(Provider<CryptoApi> cryptoApiProvider, Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoRoom get() {
    // The argument order is CryptoApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoRoomFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoRoomFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Builds a CryptoRoom directly from values the caller already holds, without any provider.
   */
  public static CryptoRoom newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoRoom(cryptoApi, eventBus);
  }
}
