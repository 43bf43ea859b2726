/*
 * Hands out DefaultDeleteDeviceTask instances through the Dagger Factory interface. Each one is
 * built from the current values of a crypto API provider and an event bus provider.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.api.CryptoApi;

public final class DefaultDeleteDeviceTask_Factory implements Factory<DefaultDeleteDeviceTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteDeviceTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteDeviceTask get() {
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteDeviceTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteDeviceTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * The direct construction path, used by get and also open to callers that already hold both
   * dependencies.
   */
  public static DefaultDeleteDeviceTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultDeleteDeviceTask(cryptoApi, eventBus);
  }
}
