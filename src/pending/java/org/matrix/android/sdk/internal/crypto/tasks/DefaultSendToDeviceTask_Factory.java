/*
 * Builds DefaultSendToDeviceTask objects from a CryptoApi and an EventBus. get() reads both
 * providers and passes the results to the static newInstance, so every call returns a new task.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.api.CryptoApi;

public final class DefaultSendToDeviceTask_Factory implements Factory<DefaultSendToDeviceTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendToDeviceTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendToDeviceTask get() {
    // The CryptoApi provider is read before the EventBus provider, results pass unchecked, and any
    // provider exception escapes get().
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultSendToDeviceTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSendToDeviceTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static DefaultSendToDeviceTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultSendToDeviceTask(cryptoApi, eventBus);
  }
}
