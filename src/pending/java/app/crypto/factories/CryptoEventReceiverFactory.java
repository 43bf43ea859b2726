/*
 * Supplies CryptoEventReceiver objects to Dagger, each built from a CryptoApi and an EventBus. The
 * constructor and create() only keep the two providers. Each get() resolves both and passes them
 * to newInstance, which returns a new receiver every time, so nothing is shared between calls
 * here.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoEventReceiverFactory implements Factory<CryptoEventReceiver> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoEventReceiverFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoEventReceiver get() {
    // The argument order is CryptoApi then EventBus, matching newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoEventReceiverFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoEventReceiverFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Builds a receiver straight from ready values; callers outside Dagger can use it to supply
   * their own CryptoApi and EventBus.
   */
  public static CryptoEventReceiver newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoEventReceiver(cryptoApi, eventBus);
  }
}
