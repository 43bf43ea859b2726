/*
 * Builds DefaultDeleteDeviceWithUserPasswordTask objects for Dagger from three providers: the
 * crypto API, the user id as a plain string, and the event bus. get reads them in that order and
 * passes them unchanged to newInstance, which can also be called directly.
 */
package org.matrix.android.sdk.internal.crypto.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.internal.crypto.api.CryptoApi;

public final class DefaultDeleteDeviceWithUserPasswordTask_Factory implements Factory<DefaultDeleteDeviceWithUserPasswordTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  /**
   * The provider type is just String, so the binding that supplied this provider decides which
   * string arrives as the user id.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteDeviceWithUserPasswordTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteDeviceWithUserPasswordTask get() {
    return newInstance(cryptoApiProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteDeviceWithUserPasswordTask_Factory create(
      Provider<CryptoApi> cryptoApiProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteDeviceWithUserPasswordTask_Factory(cryptoApiProvider, userIdProvider, eventBusProvider);
  }

  /**
   * The argument order must match the task's constructor: API, user id, event bus.
   */
  public static DefaultDeleteDeviceWithUserPasswordTask newInstance(CryptoApi cryptoApi,
      String userId, EventBus eventBus) {
    return new DefaultDeleteDeviceWithUserPasswordTask(cryptoApi, userId, eventBus);
  }
}
