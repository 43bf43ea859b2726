package app.crypto.factories;

import app.chat.client.sdk.internal.crypto.api.CryptoApi;
import h.a.d_2;
import l.a.a_2;
import org.greenrobot.eventbus.EventBus;

/**
 * Each get() reads both fields at call time and builds a new CryptoRoom. Nothing is cached.
 */
public final class CryptoRoomFactory implements d_2<CryptoRoom> {
  public final a_2<CryptoApi> cryptoApiProvider;

  public final a_2<EventBus> eventBusProvider;

  public CryptoRoomFactory(a_2<CryptoApi> cryptoApiProvider, a_2<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CryptoRoom get() {
    // The argument order is CryptoApi then EventBus. The types differ, so a swap fails to compile.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static CryptoRoomFactory create(a_2<CryptoApi> cryptoApiProvider,
      a_2<EventBus> eventBusProvider) {
    return new CryptoRoomFactory(cryptoApiProvider, eventBusProvider);
  }

  public static CryptoRoom newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new CryptoRoom(cryptoApi, eventBus);
  }
}
