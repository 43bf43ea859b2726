package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads both fields at that moment and builds a new CryptoEventBusHandler from them. No
 * instance is reused between calls.
 */
public final class CryptoEventBusFactory implements d_2<CryptoEventBusHandler> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<EventBus> eventBusProvider;

  public CryptoEventBusFactory(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoEventBusHandler get() {
    // The argument order is CryptoApi then EventBus, as in newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoEventBusFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    return new CryptoEventBusFactory(cryptoApiProvider, eventBusProvider);
  }

  public static CryptoEventBusHandler newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoEventBusHandler(cryptoApi, eventBus);
  }
}
