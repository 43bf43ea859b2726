/*
 * Supplies CryptoEventSender objects to Dagger from a CryptoApi and an EventBus. Each get()
 * resolves both providers and passes them to newInstance, so each call constructs a new sender.
 * create() wraps the two providers without resolving either one.
 */
package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class CryptoEventSenderFactory implements Factory<CryptoEventSender> {
  public final Provider<CryptoApi> cryptoApiProvider;

  public final Provider<EventBus> eventBusProvider;

  public CryptoEventSenderFactory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoEventSender get() {
    // The argument order is CryptoApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoEventSenderFactory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new CryptoEventSenderFactory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Constructs the sender directly from values the caller supplies, with the same argument order
   * as get().
   */
  public static CryptoEventSender newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoEventSender(cryptoApi, eventBus);
  }
}
