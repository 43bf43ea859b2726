/*
 * Assembles a CryptoManager from ten dependencies held as Providers, so none of them is resolved
 * until a manager is requested. create stores the providers in a new factory; get resolves each
 * one and forwards the values to newInstance, which passes them to the CryptoManager constructor
 * in the same order. Because newInstance is static and public, code that already holds resolved
 * values can build a manager without any providers. Every get call constructs a new CryptoManager.
 */
package app.crypto.service.device;

import app.crypto.coroutines.CoroutineDispatchers;
import app.crypto.factories.SendToDeviceTask;
import app.crypto.service.DeviceListManager;
import app.crypto.service.OlmDevice;
import app.crypto.service.OutgoingGossipingRequestManager;
import app.crypto.service.session.EnsureOlmSessionsForDevicesAction;
import app.crypto.service.session.MessageEncrypter;
import app.crypto.store.CryptoStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class CryptoManagerFactory implements Factory<CryptoManager> {

    /**
     * This is the only String dependency; it becomes the first constructor argument, and
     * newInstance keeps the parameter name userIdProvider even though it receives the resolved
     * string.
     */
    public final Provider<String> userIdProvider;
    public final Provider<OlmDevice> olmDeviceProvider;
    public final Provider<DeviceListManager> deviceListManagerProvider;
    public final Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;
    public final Provider<MessageEncrypter> messageEncrypterProvider;
    public final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;
    public final Provider<CryptoStore> cryptoStoreProvider;
    /**
     * Unlike the fields around it, this name has no Provider suffix, but it holds a Provider like
     * the rest and is resolved in get in the same way.
     */
    public final Provider<SendToDeviceTask> sendToDeviceTask;
    public final Provider<CoroutineDispatchers> coroutineDispatcherProvider;
    public final Provider<CoroutineScope> coroutineScopeProvider;

    /**
     * Only stores the providers without calling any of them, so building the factory does not
     * touch the dependencies; a null provider is not rejected here and would only fail later, when
     * get dereferences it.
     */
    public CryptoManagerFactory(Provider<String> userIdProvider,
        Provider<OlmDevice> olmDeviceProvider,
        Provider<DeviceListManager> deviceListManagerProvider,
        Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
        Provider<MessageEncrypter> messageEncrypterProvider,
        Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
        Provider<CryptoStore> cryptoStoreProvider,
        Provider<SendToDeviceTask> sendToDeviceTask,
        Provider<CoroutineDispatchers> coroutineDispatcherProvider,
        Provider<CoroutineScope> coroutineScopeProvider) {
        this.userIdProvider = userIdProvider;
        this.olmDeviceProvider = olmDeviceProvider;
        this.deviceListManagerProvider = deviceListManagerProvider;
        this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
        this.messageEncrypterProvider = messageEncrypterProvider;
        this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
        this.cryptoStoreProvider = cryptoStoreProvider;
        this.sendToDeviceTask = sendToDeviceTask;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public CryptoManager get() {
        // Java evaluates these arguments left to right, so the ten providers are asked in field
        // order; the calls repeat on every get, and whether each returns a shared or a new object
        // is decided by that provider, not here.
        return newInstance(userIdProvider.get(), olmDeviceProvider.get(), deviceListManagerProvider.get(),
            outgoingGossipingRequestManagerProvider.get(), messageEncrypterProvider.get(),
            ensureOlmSessionsForDevicesActionProvider.get(), cryptoStoreProvider.get(),
            sendToDeviceTask.get(), coroutineDispatcherProvider.get(), coroutineScopeProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same ten providers in the same order.
     */
    public static CryptoManagerFactory create(Provider<String> userIdProvider,
        Provider<OlmDevice> olmDeviceProvider,
        Provider<DeviceListManager> deviceListManagerProvider,
        Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
        Provider<MessageEncrypter> messageEncrypterProvider,
        Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
        Provider<CryptoStore> cryptoStoreProvider,
        Provider<SendToDeviceTask> sendToDeviceTask,
        Provider<CoroutineDispatchers> coroutineDispatcherProvider,
        Provider<CoroutineScope> coroutineScopeProvider) {
        return new CryptoManagerFactory(userIdProvider,olmDeviceProvider,deviceListManagerProvider,
            outgoingGossipingRequestManagerProvider,messageEncrypterProvider,ensureOlmSessionsForDevicesActionProvider,
            cryptoStoreProvider,sendToDeviceTask,coroutineDispatcherProvider,coroutineScopeProvider);
    }

    /**
     * Each parameter name ends in Provider, but each receives an already resolved value; their
     * positions must keep matching the CryptoManager constructor order, since they are forwarded
     * one to one.
     */
    public static CryptoManager newInstance(String userIdProvider,
        OlmDevice olmDeviceProvider,
        DeviceListManager deviceListManagerProvider,
        OutgoingGossipingRequestManager outgoingGossipingRequestManagerProvider,
        MessageEncrypter messageEncrypterProvider,
        EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesActionProvider,
        CryptoStore cryptoStoreProvider,
        SendToDeviceTask sendToDeviceTask,
        CoroutineDispatchers coroutineDispatcherProvider,
        CoroutineScope coroutineScopeProvider) {
        return new CryptoManager(
            userIdProvider,
            olmDeviceProvider,
            deviceListManagerProvider,
            outgoingGossipingRequestManagerProvider,
            messageEncrypterProvider,
            ensureOlmSessionsForDevicesActionProvider,
            cryptoStoreProvider,
            sendToDeviceTask,
            coroutineDispatcherProvider,
            coroutineScopeProvider
        );
    }

}
