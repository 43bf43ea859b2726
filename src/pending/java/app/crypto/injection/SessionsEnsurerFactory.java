/*
 * Builds an OlmEncryptionFactory from six dependencies supplied as providers. The constructor and
 * ofProviders just store the providers. get() asks each provider once, in field order, and
 * forwards the values to the static of method, which calls the OlmEncryptionFactory constructor
 * with the same order. No instance is cached, so each get() call yields a new OlmEncryptionFactory
 * built from whatever the providers return at that moment.
 */
package app.crypto.injection;

import app.crypto.crosssigning2.CryptoStore;
import app.crypto.service.DeviceListManager;
import app.crypto.service.OlmDevice;
import app.crypto.service.session.EnsureOlmSessionsForUsersAction;
import app.crypto.service.session.MessageEncrypter;
import app.util.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionsEnsurerFactory implements Factory<OlmEncryptionFactory> {
  public final Provider<OlmDevice> olmDeviceProvider;

  public final Provider<CryptoStore> cryptoStoreProvider;

  public final Provider<MessageEncrypter> messageEncrypterProvider;

  public final Provider<DeviceListManager> deviceListManagerProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public final Provider<EnsureOlmSessionsForUsersAction> ensureOlmSessionsForUsersActionProvider;

  /**
   * Providers are stored without being called, so no dependency is resolved until get() runs.
   */
  public SessionsEnsurerFactory(Provider<OlmDevice> olmDeviceProvider,
      Provider<CryptoStore> cryptoStoreProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EnsureOlmSessionsForUsersAction> ensureOlmSessionsForUsersActionProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.ensureOlmSessionsForUsersActionProvider = ensureOlmSessionsForUsersActionProvider;
  }

  @Override
  public OlmEncryptionFactory get() {
    // A provider that throws aborts the call before any OlmEncryptionFactory is built.
    return of(olmDeviceProvider.get(), cryptoStoreProvider.get(), messageEncrypterProvider.get(), deviceListManagerProvider.get(), coroutineDispatchersProvider.get(), ensureOlmSessionsForUsersActionProvider.get());
  }

  /**
   * Static equivalent of the constructor, with parameters in the same order.
   */
  public static SessionsEnsurerFactory ofProviders(
      Provider<OlmDevice> olmDeviceProvider, Provider<CryptoStore> cryptoStoreProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EnsureOlmSessionsForUsersAction> ensureOlmSessionsForUsersActionProvider) {
    return new SessionsEnsurerFactory(olmDeviceProvider, cryptoStoreProvider, messageEncrypterProvider, deviceListManagerProvider, coroutineDispatchersProvider, ensureOlmSessionsForUsersActionProvider);
  }

  /**
   * Lets callers build the object from ready values without providers; its parameter order must
   * match the OlmEncryptionFactory constructor, since get() relies on this method.
   */
  public static OlmEncryptionFactory of(OlmDevice olmDevice, CryptoStore cryptoStore,
      MessageEncrypter messageEncrypter, DeviceListManager deviceListManager,
      CoroutineDispatchers coroutineDispatchers,
      EnsureOlmSessionsForUsersAction ensureOlmSessionsForUsersAction) {
    return new OlmEncryptionFactory(olmDevice, cryptoStore, messageEncrypter, deviceListManager, coroutineDispatchers, ensureOlmSessionsForUsersAction);
  }
}
