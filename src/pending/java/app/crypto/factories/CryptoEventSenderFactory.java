package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads both fields at that moment and builds a new CryptoEventSender from them. No
 * instance is reused between calls.
 */
public final class CryptoEventSenderFactory implements d_2<CryptoEventSender> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<EventBus> eventBusProvider;

  public CryptoEventSenderFactory(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoEventSender get() {
    // The argument order is CryptoApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoEventSenderFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    return new CryptoEventSenderFactory(cryptoApiProvider, eventBusProvider);
  }

  public static CryptoEventSender newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoEventSender(cryptoApi, eventBus);
  }
}
