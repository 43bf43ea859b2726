/*
 * Creates DefaultGetDeviceInfoTask objects through a Dagger Factory from stored providers of the
 * crypto API and the event bus, and resolves both only when get runs.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.api.CryptoApi;

public final class DefaultGetDeviceInfoTask_Factory implements Factory<DefaultGetDeviceInfoTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetDeviceInfoTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetDeviceInfoTask get() {
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetDeviceInfoTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetDeviceInfoTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Builds the task from values already in hand and bypasses the providers.
   */
  public static DefaultGetDeviceInfoTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultGetDeviceInfoTask(cryptoApi, eventBus);
  }
}
