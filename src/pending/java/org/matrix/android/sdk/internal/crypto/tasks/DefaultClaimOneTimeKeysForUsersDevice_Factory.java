/*
 * Creates DefaultClaimOneTimeKeysForUsersDevice objects for Dagger from a crypto API provider and
 * an event bus provider. The constructor only stores the providers. Neither is asked for a value
 * until get runs, and get then passes both to newInstance, the crypto API first.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.api.CryptoApi;

public final class DefaultClaimOneTimeKeysForUsersDevice_Factory implements Factory<DefaultClaimOneTimeKeysForUsersDevice> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultClaimOneTimeKeysForUsersDevice_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultClaimOneTimeKeysForUsersDevice get() {
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  /**
   * Does the same as calling the constructor, offered as a static entry point.
   */
  public static DefaultClaimOneTimeKeysForUsersDevice_Factory create(
      Provider<CryptoApi> cryptoApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultClaimOneTimeKeysForUsersDevice_Factory(cryptoApiProvider, eventBusProvider);
  }

  public static DefaultClaimOneTimeKeysForUsersDevice newInstance(CryptoApi cryptoApi,
      EventBus eventBus) {
    return new DefaultClaimOneTimeKeysForUsersDevice(cryptoApi, eventBus);
  }
}
