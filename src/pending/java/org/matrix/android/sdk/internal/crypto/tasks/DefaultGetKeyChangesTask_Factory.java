/*
 * Builds DefaultGetKeyChangesTask instances on demand for Dagger, pairing a crypto API with an
 * event bus. Both are read from providers held in final fields.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.api.CryptoApi;

public final class DefaultGetKeyChangesTask_Factory implements Factory<DefaultGetKeyChangesTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers, so a null one is not noticed until get calls it.
   */
  public DefaultGetKeyChangesTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetKeyChangesTask get() {
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetKeyChangesTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetKeyChangesTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  public static DefaultGetKeyChangesTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultGetKeyChangesTask(cryptoApi, eventBus);
  }
}
