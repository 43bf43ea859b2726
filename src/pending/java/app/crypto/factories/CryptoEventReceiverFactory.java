package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import q.e.a.e_2;

/**
 * Each get() reads both fields at that moment and builds a new CryptoEventReceiver from them. No
 * instance is reused between calls.
 */
public final class CryptoEventReceiverFactory implements d_2<CryptoEventReceiver> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<e_2> eventBusProvider;

  public CryptoEventReceiverFactory(a_2<CryptoApi> cryptoApiProvider,
      a_2<e_2> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoEventReceiver get() {
    // The argument order is CryptoApi then e_2, matching newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoEventReceiverFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<e_2> eventBusProvider) {
    return new CryptoEventReceiverFactory(cryptoApiProvider, eventBusProvider);
  }

  public static CryptoEventReceiver newInstance(CryptoApi cryptoApi, e_2 eventBus) {
    return new CryptoEventReceiver(cryptoApi, eventBus);
  }
}
