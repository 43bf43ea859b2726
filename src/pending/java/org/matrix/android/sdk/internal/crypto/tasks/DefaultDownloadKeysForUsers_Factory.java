/*
 * Supplies DefaultDownloadKeysForUsers instances to Dagger. Each one is built from a crypto API
 * and an event bus taken from providers when get is called.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.api.CryptoApi;

public final class DefaultDownloadKeysForUsers_Factory implements Factory<DefaultDownloadKeysForUsers> {
  private final Provider<CryptoApi> cryptoApiProvider;

  /**
   * Kept as a provider rather than a value, so the event bus is resolved only when a task is
   * built.
   */
  private final Provider<EventBus> eventBusProvider;

  public DefaultDownloadKeysForUsers_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDownloadKeysForUsers get() {
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same two providers.
   */
  public static DefaultDownloadKeysForUsers_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDownloadKeysForUsers_Factory(cryptoApiProvider, eventBusProvider);
  }

  public static DefaultDownloadKeysForUsers newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultDownloadKeysForUsers(cryptoApi, eventBus);
  }
}
