/*
 * Pairs an OlmDevice with a user id into an OlmDeviceUser; get() asks both providers on each call
 * and builds a new instance through of, so nothing is cached here.
 */
package app.crypto.injection;

import app.crypto.service.OlmDevice;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserOlmDeviceFactory implements Factory<OlmDeviceUser> {
  public final Provider<OlmDevice> olmDeviceProvider;

  public final Provider<String> userIdProvider;

  public UserOlmDeviceFactory(Provider<OlmDevice> olmDeviceProvider,
      Provider<String> userIdProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public OlmDeviceUser get() {
    return of(olmDeviceProvider.get(), userIdProvider.get());
  }

  public static UserOlmDeviceFactory ofProviders(Provider<OlmDevice> olmDeviceProvider,
      Provider<String> userIdProvider) {
    return new UserOlmDeviceFactory(olmDeviceProvider, userIdProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers.
   */
  public static OlmDeviceUser of(OlmDevice olmDevice, String userId) {
    return new OlmDeviceUser(olmDevice, userId);
  }
}
