package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads both fields at that moment and builds a new CryptoEventReceiver from them. No
 * instance is reused between calls.
 */
public final class CryptoEventReceiverFactory implements d_2<CryptoEventReceiver> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<EventBus> eventBusProvider;

  public CryptoEventReceiverFactory(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoEventReceiver get() {
    // The argument order is CryptoApi then EventBus, matching newInstance. The types differ, so a swap
    // fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoEventReceiverFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    return new CryptoEventReceiverFactory(cryptoApiProvider, eventBusProvider);
  }

  public static CryptoEventReceiver newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoEventReceiver(cryptoApi, eventBus);
  }
}
