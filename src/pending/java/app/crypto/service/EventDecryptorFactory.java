/*
 * Dagger factory for EventDecryptor that wires a crypto coroutine scope, dispatchers, a room
 * decryptor, a message encrypter, a send-to-device task, an Olm-session action and the crypto
 * store into one new object per get() call. The constructor and create() only keep the seven
 * providers. get() resolves each one and forwards the values to the static provideEventDecryptor,
 * which calls the EventDecryptor constructor with them in the same order. No value is cached
 * between calls.
 */
package app.crypto.service;

import app.common.coroutines.CoroutineDispatchers;
import app.crypto.factories.SendToDeviceTask;
import app.crypto.service.session.EnsureOlmSessionsForDevicesAction;
import app.crypto.service.session.MessageEncrypter;
import app.crypto.store.CryptoStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class EventDecryptorFactory implements Factory<EventDecryptor> {
  /**
   * Supplies the CoroutineScope passed as the first constructor argument; the factory itself
   * launches nothing in it.
   */
  public final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public final Provider<RoomDecryptor> roomDecryptorProvider;

  public final Provider<MessageEncrypter> messageEncrypterProvider;

  public final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  public final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  public final Provider<CryptoStore> cryptoStoreProvider;

  public EventDecryptorFactory(Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RoomDecryptor> roomDecryptorProvider, Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<CryptoStore> cryptoStoreProvider) {
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.roomDecryptorProvider = roomDecryptorProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
  }

  @Override
  public EventDecryptor get() {
    // Resolution follows the parameter list, scope first and crypto store last. If any provider
    // throws, later providers are not asked and no EventDecryptor is built.
    return provideEventDecryptor(cryptoCoroutineScopeProvider.get(), coroutineDispatchersProvider.get(), roomDecryptorProvider.get(), messageEncrypterProvider.get(), sendToDeviceTaskProvider.get(), ensureOlmSessionsForDevicesActionProvider.get(), cryptoStoreProvider.get());
  }

  /**
   * Same as calling the constructor; nothing is resolved until get().
   */
  public static EventDecryptorFactory create(Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RoomDecryptor> roomDecryptorProvider, Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<CryptoStore> cryptoStoreProvider) {
    return new EventDecryptorFactory(cryptoCoroutineScopeProvider, coroutineDispatchersProvider, roomDecryptorProvider, messageEncrypterProvider, sendToDeviceTaskProvider, ensureOlmSessionsForDevicesActionProvider, cryptoStoreProvider);
  }

  /**
   * Despite its name, the third parameter is the resolved RoomDecryptor instance, not a Provider;
   * it is passed through unchanged as the third constructor argument.
   */
  public static EventDecryptor provideEventDecryptor(
      CoroutineScope cryptoCoroutineScope, CoroutineDispatchers coroutineDispatchers,
      RoomDecryptor roomDecryptorProvider, MessageEncrypter messageEncrypter,
      SendToDeviceTask sendToDeviceTask,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction,
      CryptoStore cryptoStore) {
    // No null checks are made here, unlike the factories in this package that wrap a CryptoModule
    // method with Preconditions.checkNotNull.
    return new EventDecryptor(cryptoCoroutineScope, coroutineDispatchers, roomDecryptorProvider, messageEncrypter, sendToDeviceTask, ensureOlmSessionsForDevicesAction, cryptoStore);
  }
}
