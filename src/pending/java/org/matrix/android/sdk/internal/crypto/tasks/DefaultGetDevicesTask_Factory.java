/*
 * Produces DefaultGetDevicesTask objects for Dagger from a crypto API provider and an event bus
 * provider. create and the constructor do the same thing. get pulls one value from each provider
 * and hands them to newInstance, so each call yields its own task.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.api.CryptoApi;

public final class DefaultGetDevicesTask_Factory implements Factory<DefaultGetDevicesTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetDevicesTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetDevicesTask get() {
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetDevicesTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetDevicesTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Can also be called directly when both dependencies are already available.
   */
  public static DefaultGetDevicesTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultGetDevicesTask(cryptoApi, eventBus);
  }
}
