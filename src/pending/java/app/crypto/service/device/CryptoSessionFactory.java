/*
 * Builds a CryptoSession from twelve dependencies, among them the session Credentials, a
 * DefaultKeysBackupService and a TaskExecutor, alongside the Olm device, crypto store, device list
 * and messaging helpers. Every dependency is held as a Provider; create and the constructor only
 * store them. get resolves all twelve and passes the values to newInstance, which forwards them
 * unchanged to the CryptoSession constructor, so each get returns a new session. Code holding
 * resolved values can call newInstance directly and skip the providers.
 */
package app.crypto.service.device;

import app.crypto.coroutines.CoroutineDispatchers;
import app.crypto.factories.SendToDeviceTask;
import app.crypto.keybackup.DefaultKeysBackupService;
import app.crypto.secrets.WarnOnUnknownDevicesRepository;
import app.crypto.service.DeviceListManager;
import app.crypto.service.OlmDevice;
import app.crypto.service.session.EnsureOlmSessionsForDevicesAction;
import app.crypto.service.session.MessageEncrypter;
import app.crypto.store.CryptoStore;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import org.matrix.android.sdk.api.auth.data.Credentials;

public final class CryptoSessionFactory implements Factory<CryptoSession> {
    /**
     * The first five fields carry no Provider suffix, yet they are Providers like the others and
     * are resolved only when get runs.
     */
    public final Provider<OlmDevice> olmDevice;
    public final Provider<DefaultKeysBackupService> defaultKeysBackupService;
    public final Provider<CryptoStore> cryptoStore;
    public final Provider<DeviceListManager> deviceListManager;
    public final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesAction;
    /**
     * Supplies the Credentials object itself; the session receives the resolved Credentials, not
     * this provider.
     */
    public final Provider<Credentials> credentialsProvider;
    public final Provider<SendToDeviceTask> sendToDeviceTaskProvider;
    public final Provider<MessageEncrypter> messageEncrypterProvider;
    public final Provider<WarnOnUnknownDevicesRepository> warnOnUnknownDevicesRepositoryProvider;
    /**
     * Resolved once per get like every other field, so the session is handed whatever TaskExecutor
     * the provider returns at that moment.
     */
    public final Provider<TaskExecutor> taskExecutorProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchers;
    public final Provider<CoroutineScope> coroutineScope;

    /**
     * Only stores the twelve providers; none is called until get, and null providers are not
     * rejected here.
     */
    public CryptoSessionFactory(
        Provider<OlmDevice> olmDevice,
        Provider<DefaultKeysBackupService> defaultKeysBackupService,
        Provider<CryptoStore> cryptoStore,
        Provider<DeviceListManager> deviceListManager,
        Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesAction,
        Provider<Credentials> credentialsProvider,
        Provider<SendToDeviceTask> sendToDeviceTaskProvider,
        Provider<MessageEncrypter> messageEncrypterProvider,
        Provider<WarnOnUnknownDevicesRepository> warnOnUnknownDevicesRepositoryProvider,
        Provider<TaskExecutor> taskExecutorProvider,
        Provider<CoroutineDispatchers> coroutineDispatchers,
        Provider<CoroutineScope> coroutineScope)
    {
        this.olmDevice = olmDevice;
        this.defaultKeysBackupService = defaultKeysBackupService;
        this.cryptoStore = cryptoStore;
        this.deviceListManager = deviceListManager;
        this.ensureOlmSessionsForDevicesAction = ensureOlmSessionsForDevicesAction;
        this.credentialsProvider = credentialsProvider;
        this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
        this.messageEncrypterProvider = messageEncrypterProvider;
        this.warnOnUnknownDevicesRepositoryProvider = warnOnUnknownDevicesRepositoryProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.coroutineDispatchers = coroutineDispatchers;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public CryptoSession get() {
        // Arguments are resolved left to right in field order on each call; a provider that
        // returns null passes null straight into the session constructor, since no check is made
        // here.
        return newInstance(
            olmDevice.get(), defaultKeysBackupService.get(),
            cryptoStore.get(),
            deviceListManager.get(), ensureOlmSessionsForDevicesAction.get(),
            credentialsProvider.get(),
            sendToDeviceTaskProvider.get(),
            messageEncrypterProvider.get(),
            warnOnUnknownDevicesRepositoryProvider.get(),
            taskExecutorProvider.get(), coroutineDispatchers.get(), coroutineScope.get());
    }

    /**
     * Static form of the constructor, with the same twelve providers in the same order.
     */
    public static CryptoSessionFactory create(
        Provider<OlmDevice> olmDevice,
        Provider<DefaultKeysBackupService> defaultKeysBackupService,
        Provider<CryptoStore> cryptoStore,
        Provider<DeviceListManager> deviceListManager,
        Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesAction,
        Provider<Credentials> credentialsProvider,
        Provider<SendToDeviceTask> sendToDeviceTaskProvider,
        Provider<MessageEncrypter> messageEncrypterProvider,
        Provider<WarnOnUnknownDevicesRepository> warnOnUnknownDevicesRepositoryProvider,
        Provider<TaskExecutor> taskExecutorProvider,
        Provider<CoroutineDispatchers> coroutineDispatchers,
        Provider<CoroutineScope> coroutineScope) {
        return new CryptoSessionFactory(olmDevice,defaultKeysBackupService,cryptoStore,deviceListManager,
            ensureOlmSessionsForDevicesAction,credentialsProvider,sendToDeviceTaskProvider,messageEncrypterProvider,
            warnOnUnknownDevicesRepositoryProvider,taskExecutorProvider,coroutineDispatchers,coroutineScope);
    }


    /**
     * Parameters with Provider in their names receive resolved values; the order below must keep
     * matching the CryptoSession constructor, because each value is forwarded to the same
     * position.
     */
    public static CryptoSession newInstance(OlmDevice olmDevice,
        DefaultKeysBackupService defaultKeysBackupService,
        CryptoStore cryptoStore,
        DeviceListManager deviceListManager,
        EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction,
        Credentials credentialsProvider,
        SendToDeviceTask sendToDeviceTaskProvider,
        MessageEncrypter messageEncrypterProvider,
        WarnOnUnknownDevicesRepository warnOnUnknownDevicesRepositoryProvider,
        TaskExecutor taskExecutorProvider,
        CoroutineDispatchers coroutineDispatchers,
        CoroutineScope coroutineScope) {
        return new CryptoSession(
            olmDevice,
            defaultKeysBackupService,
            cryptoStore,
            deviceListManager,
            ensureOlmSessionsForDevicesAction,
            credentialsProvider,
            sendToDeviceTaskProvider,
            messageEncrypterProvider,
            warnOnUnknownDevicesRepositoryProvider,
            taskExecutorProvider,
            coroutineDispatchers,
            coroutineScope
        );
    }
}
