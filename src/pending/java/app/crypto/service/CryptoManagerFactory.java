/*
 * Supplies CryptoService instances through Dagger's Factory interface. A CryptoManagerFactory is
 * built once with one Provider per dependency, and nothing is resolved at that point. Each get()
 * takes values from the providers and hands them to the static provideCryptoService, which calls
 * the CryptoService constructor. The device info holder is the single dependency forwarded as a
 * Lazy, while the other 33 are taken from their providers at once, left to right.
 * provideCryptoService can also be called with values already in hand, which skips the providers
 * entirely.
 */
package app.crypto.service;

import app.common.coroutines.CoroutineDispatchers;
import app.crypto.config.MxCryptoConfig;
import app.crypto.crosssigning.CrossSigningService;
import app.crypto.factories.DeleteDeviceTask;
import app.crypto.factories.DeleteDeviceWithUserPasswordTask;
import app.crypto.factories.GetDeviceInfoTask;
import app.crypto.factories.GetDevicesTask;
import app.crypto.factories.SetDeviceNameTask;
import app.crypto.factories.UploadKeysTask;
import app.crypto.injection.OlmEncryptionFactory;
import app.crypto.keybackup.DefaultKeysBackupService;
import app.crypto.secrets.WarnOnUnknownDevicesRepository;
import app.crypto.service.device.CryptoSession;
import app.crypto.service.session.KeysBackupManager;
import app.crypto.service.session.MegolmSessionDataImporter;
import app.crypto.store.CryptoStore;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import app.crypto.verification.VerificationService;
import app.room.membership.factory.LoadRoomMembersTask;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import org.matrix.olm.OlmManager;

/**
 * Factory for CryptoService with 34 dependencies. The fields, the constructor, create(), the
 * argument list in get() and provideCryptoService() all follow one fixed order, and that order
 * must match the CryptoService constructor. Adding or removing a dependency means editing all five
 * places in the same position.
 */
public final class CryptoManagerFactory implements Factory<CryptoService> {
	/**
	 * Resolved first in get(). Java evaluates the arguments left to right, so if this or any later
	 * provider throws, the providers after it are never called and no CryptoService is built.
	 */
	public final Provider<OlmManager> olmManagerProvider;

	/**
	 * userIdProvider and deviceIdProvider are both Provider<String>. Swapping them anywhere in the
	 * chain still compiles, so their position is the only thing that keeps the user ID and the
	 * device ID apart.
	 */
	public final Provider<String> userIdProvider;

	/**
	 * Read in get() right after userIdProvider, as a plain String. The service keeps the value
	 * returned at that call, so a different value returned by the provider later does not reach a
	 * service that is already built.
	 */
	public final Provider<String> deviceIdProvider;

	/**
	 * The only field on which this class never calls get(). Each get() wraps it in a fresh
	 * DoubleCheck, so the holder is fetched at most once per built service. Two services from two
	 * get() calls each call this provider separately, on their first Lazy.get().
	 */
	public final Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

	/**
	 * Resolved once per get() and passed in fifth position. Whether two services share a store
	 * depends only on what this provider returns on repeated calls.
	 */
	public final Provider<CryptoStore> cryptoStoreProvider;

	public final Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider;

	public final Provider<OlmDevice> olmDeviceProvider;

	/**
	 * Resolved anew on each get(). If the provider later returns a different MxCryptoConfig, only
	 * services built after that point receive it.
	 */
	public final Provider<MxCryptoConfig> mxCryptoConfigProvider;

	/**
	 * The service receives only the resolved DeviceListManager, never this provider. It therefore
	 * cannot fetch a second manager through it after construction.
	 */
	public final Provider<DeviceListManager> deviceListManagerProvider;

	/**
	 * Typed as the concrete DefaultKeysBackupService, so only a provider of that class or a
	 * subtype can fill this slot.
	 */
	public final Provider<DefaultKeysBackupService> keysBackupServiceProvider;

	public final Provider<ObjectSigner> objectSignerProvider;

	public final Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider;

	/**
	 * Its resolved value keeps the name roomDecryptorProvider as a provideCryptoService parameter,
	 * although by then it is a RoomDecryptor, not a Provider.
	 */
	public final Provider<RoomDecryptor> roomDecryptorProvider;

	public final Provider<VerificationService> verificationServiceProvider;

	public final Provider<CrossSigningService> crossSigningServiceProvider;

	public final Provider<IncomingGossipingRequestManager> incomingGossipingRequestManagerProvider;

	public final Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;

	/**
	 * Holds a Provider<KeysBackupManager>. provideCryptoService receives its value as
	 * setDeviceVerificationAction and passes it eighteenth to CryptoService.
	 */
	public final Provider<KeysBackupManager> setDeviceVerificationActionProvider;

	public final Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider;

	public final Provider<WarnOnUnknownDevicesRepository> warnOnUnknownDevicesRepositoryProvider;

	/**
	 * Supplies a CryptoSession. It travels as megolmEncryptionFactory through provideCryptoService
	 * and lands in the twenty-first constructor position, between warnOnUnknownDevicesRepository
	 * and olmEncryptionFactory.
	 */
	public final Provider<CryptoSession> megolmEncryptionFactoryProvider;

	public final Provider<OlmEncryptionFactory> olmEncryptionFactoryProvider;

	/**
	 * The seven task providers from here through loadRoomMembersTaskProvider are each resolved
	 * once per get(), in this order, and fill positions 23 to 29 of the CryptoService constructor.
	 */
	public final Provider<DeleteDeviceTask> deleteDeviceTaskProvider;

	public final Provider<DeleteDeviceWithUserPasswordTask> deleteDeviceWithUserPasswordTaskProvider;

	public final Provider<GetDevicesTask> getDevicesTaskProvider;

	public final Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider;

	public final Provider<SetDeviceNameTask> setDeviceNameTaskProvider;

	public final Provider<UploadKeysTask> uploadKeysTaskProvider;

	public final Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider;

	/**
	 * Provides a CryptoSessionInfoProvider. get() calls get() on it once to obtain that object,
	 * and the service receives the CryptoSessionInfoProvider itself, not this wrapping Provider.
	 */
	public final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

	/**
	 * CoroutineDispatchers, TaskExecutor and the CoroutineScope below fill positions 31 to 33.
	 * They are resolved just before eventDecryptorProvider.
	 */
	public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

	public final Provider<TaskExecutor> taskExecutorProvider;

	/**
	 * Declared with the plain CoroutineScope type. Only its thirty-third position ties it to the
	 * cryptoCoroutineScope parameter of provideCryptoService and CryptoService.
	 */
	public final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

	/**
	 * Position 34, the last in each list. get() resolves it only after all 32 eagerly resolved
	 * providers before it have returned.
	 */
	public final Provider<EventDecryptor> eventDecryptorProvider;

	/**
	 * Only stores the providers. Nothing is resolved until get(), so building the factory never
	 * constructs a dependency.
	 */
	public CryptoManagerFactory(Provider<OlmManager> olmManagerProvider, Provider<String> userIdProvider,
			Provider<String> deviceIdProvider, Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
			Provider<CryptoStore> cryptoStoreProvider,
			Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider, Provider<OlmDevice> olmDeviceProvider,
			Provider<MxCryptoConfig> mxCryptoConfigProvider,
			Provider<DeviceListManager> deviceListManagerProvider,
			Provider<DefaultKeysBackupService> keysBackupServiceProvider,
			Provider<ObjectSigner> objectSignerProvider,
			Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider,
			Provider<RoomDecryptor> roomDecryptorProvider,
			Provider<VerificationService> verificationServiceProvider,
			Provider<CrossSigningService> crossSigningServiceProvider,
			Provider<IncomingGossipingRequestManager> incomingGossipingRequestManagerProvider,
			Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
			Provider<KeysBackupManager> setDeviceVerificationActionProvider,
			Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
			Provider<WarnOnUnknownDevicesRepository> warnOnUnknownDevicesRepositoryProvider,
			Provider<CryptoSession> megolmEncryptionFactoryProvider,
			Provider<OlmEncryptionFactory> olmEncryptionFactoryProvider,
			Provider<DeleteDeviceTask> deleteDeviceTaskProvider,
			Provider<DeleteDeviceWithUserPasswordTask> deleteDeviceWithUserPasswordTaskProvider,
			Provider<GetDevicesTask> getDevicesTaskProvider,
			Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider,
			Provider<SetDeviceNameTask> setDeviceNameTaskProvider,
			Provider<UploadKeysTask> uploadKeysTaskProvider,
			Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
			Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
			Provider<CoroutineDispatchers> coroutineDispatchersProvider,
			Provider<TaskExecutor> taskExecutorProvider,
			Provider<CoroutineScope> cryptoCoroutineScopeProvider,
			Provider<EventDecryptor> eventDecryptorProvider) {
		// Fields are assigned without null checks. A null provider is stored as it is, and it
		// shows up as a failure no earlier than the get() call that uses it.
		this.olmManagerProvider = olmManagerProvider;
		this.userIdProvider = userIdProvider;
		this.deviceIdProvider = deviceIdProvider;
		this.myDeviceInfoHolderProvider = myDeviceInfoHolderProvider;
		this.cryptoStoreProvider = cryptoStoreProvider;
		this.roomEncryptorsStoreProvider = roomEncryptorsStoreProvider;
		this.olmDeviceProvider = olmDeviceProvider;
		this.mxCryptoConfigProvider = mxCryptoConfigProvider;
		this.deviceListManagerProvider = deviceListManagerProvider;
		this.keysBackupServiceProvider = keysBackupServiceProvider;
		this.objectSignerProvider = objectSignerProvider;
		this.oneTimeKeysUploaderProvider = oneTimeKeysUploaderProvider;
		this.roomDecryptorProvider = roomDecryptorProvider;
		this.verificationServiceProvider = verificationServiceProvider;
		this.crossSigningServiceProvider = crossSigningServiceProvider;
		this.incomingGossipingRequestManagerProvider = incomingGossipingRequestManagerProvider;
		this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
		this.setDeviceVerificationActionProvider = setDeviceVerificationActionProvider;
		this.megolmSessionDataImporterProvider = megolmSessionDataImporterProvider;
		this.warnOnUnknownDevicesRepositoryProvider = warnOnUnknownDevicesRepositoryProvider;
		this.megolmEncryptionFactoryProvider = megolmEncryptionFactoryProvider;
		this.olmEncryptionFactoryProvider = olmEncryptionFactoryProvider;
		this.deleteDeviceTaskProvider = deleteDeviceTaskProvider;
		this.deleteDeviceWithUserPasswordTaskProvider = deleteDeviceWithUserPasswordTaskProvider;
		this.getDevicesTaskProvider = getDevicesTaskProvider;
		this.getDeviceInfoTaskProvider = getDeviceInfoTaskProvider;
		this.setDeviceNameTaskProvider = setDeviceNameTaskProvider;
		this.uploadKeysTaskProvider = uploadKeysTaskProvider;
		this.loadRoomMembersTaskProvider = loadRoomMembersTaskProvider;
		this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
		this.coroutineDispatchersProvider = coroutineDispatchersProvider;
		this.taskExecutorProvider = taskExecutorProvider;
		this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
		this.eventDecryptorProvider = eventDecryptorProvider;
	}

	/**
	 * Every call resolves 33 providers eagerly and builds a new CryptoService. A second call
	 * yields a second service, sharing only the instances that the providers themselves reuse.
	 */
	@Override
	public CryptoService get() {
		// The device info holder is the one dependency passed as Lazy. DoubleCheck.lazy defers
		// myDeviceInfoHolderProvider.get() until the first Lazy.get() and returns that same
		// instance on every later call. Replacing it with an eager get() would construct the
		// holder while CryptoService itself is being built.
		return provideCryptoService(
				olmManagerProvider.get(),
				userIdProvider.get(),
				deviceIdProvider.get(),
				DoubleCheck.lazy(myDeviceInfoHolderProvider),
				cryptoStoreProvider.get(),
				roomEncryptorsStoreProvider.get(),
				olmDeviceProvider.get(),
				mxCryptoConfigProvider.get(),
				deviceListManagerProvider.get(),
				keysBackupServiceProvider.get(),
				objectSignerProvider.get(),
				oneTimeKeysUploaderProvider.get(),
				roomDecryptorProvider.get(),
				verificationServiceProvider.get(),
				crossSigningServiceProvider.get(),
				incomingGossipingRequestManagerProvider.get(),
				outgoingGossipingRequestManagerProvider.get(),
				setDeviceVerificationActionProvider.get(),
				megolmSessionDataImporterProvider.get(),
				warnOnUnknownDevicesRepositoryProvider.get(),
				megolmEncryptionFactoryProvider.get(),
				olmEncryptionFactoryProvider.get(),
				deleteDeviceTaskProvider.get(),
				deleteDeviceWithUserPasswordTaskProvider.get(),
				getDevicesTaskProvider.get(),
				getDeviceInfoTaskProvider.get(),
				setDeviceNameTaskProvider.get(),
				uploadKeysTaskProvider.get(),
				loadRoomMembersTaskProvider.get(),
				cryptoSessionInfoProvider.get(),
				coroutineDispatchersProvider.get(),
				taskExecutorProvider.get(),
				cryptoCoroutineScopeProvider.get(),
				eventDecryptorProvider.get());
	}

	/**
	 * Only wraps the providers in a new factory, in the same order as the constructor; nothing is
	 * resolved here.
	 */
	public static CryptoManagerFactory create(Provider<OlmManager> olmManagerProvider,
			Provider<String> userIdProvider, Provider<String> deviceIdProvider,
			Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
			Provider<CryptoStore> cryptoStoreProvider,
			Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider, Provider<OlmDevice> olmDeviceProvider,
			Provider<MxCryptoConfig> mxCryptoConfigProvider,
			Provider<DeviceListManager> deviceListManagerProvider,
			Provider<DefaultKeysBackupService> keysBackupServiceProvider,
			Provider<ObjectSigner> objectSignerProvider,
			Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider,
			Provider<RoomDecryptor> roomDecryptorProvider,
			Provider<VerificationService> verificationServiceProvider,
			Provider<CrossSigningService> crossSigningServiceProvider,
			Provider<IncomingGossipingRequestManager> incomingGossipingRequestManagerProvider,
			Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
			Provider<KeysBackupManager> setDeviceVerificationActionProvider,
			Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
			Provider<WarnOnUnknownDevicesRepository> warnOnUnknownDevicesRepositoryProvider,
			Provider<CryptoSession> megolmEncryptionFactoryProvider,
			Provider<OlmEncryptionFactory> olmEncryptionFactoryProvider,
			Provider<DeleteDeviceTask> deleteDeviceTaskProvider,
			Provider<DeleteDeviceWithUserPasswordTask> deleteDeviceWithUserPasswordTaskProvider,
			Provider<GetDevicesTask> getDevicesTaskProvider,
			Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider,
			Provider<SetDeviceNameTask> setDeviceNameTaskProvider,
			Provider<UploadKeysTask> uploadKeysTaskProvider,
			Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
			Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
			Provider<CoroutineDispatchers> coroutineDispatchersProvider,
			Provider<TaskExecutor> taskExecutorProvider,
			Provider<CoroutineScope> cryptoCoroutineScopeProvider,
			Provider<EventDecryptor> eventDecryptorProvider) {
		// Each call returns a new factory. Two factories made from the same providers build
		// services that share exactly the instances those providers themselves reuse.
		return new CryptoManagerFactory(olmManagerProvider, userIdProvider, deviceIdProvider,
				myDeviceInfoHolderProvider, cryptoStoreProvider, roomEncryptorsStoreProvider,
				olmDeviceProvider, mxCryptoConfigProvider, deviceListManagerProvider,
				keysBackupServiceProvider, objectSignerProvider, oneTimeKeysUploaderProvider,
				roomDecryptorProvider, verificationServiceProvider, crossSigningServiceProvider,
				incomingGossipingRequestManagerProvider, outgoingGossipingRequestManagerProvider,
				setDeviceVerificationActionProvider, megolmSessionDataImporterProvider,
				warnOnUnknownDevicesRepositoryProvider, megolmEncryptionFactoryProvider,
				olmEncryptionFactoryProvider, deleteDeviceTaskProvider,
				deleteDeviceWithUserPasswordTaskProvider, getDevicesTaskProvider,
				getDeviceInfoTaskProvider, setDeviceNameTaskProvider, uploadKeysTaskProvider,
				loadRoomMembersTaskProvider, cryptoSessionInfoProvider, coroutineDispatchersProvider,
				taskExecutorProvider, cryptoCoroutineScopeProvider, eventDecryptorProvider);
	}

	/**
	 * Builds the service directly with new, so there is no null check and the result is never
	 * null. The Lazy holder is passed through unresolved.
	 */
	public static CryptoService provideCryptoService(OlmManager olmManager, String userId,
			String deviceId,
			Lazy<MyDeviceInfoHolder> myDeviceInfoHolder, CryptoStore cryptoStore,
			RoomEncryptorsStore roomEncryptorsStore, OlmDevice olmDevice,
			MxCryptoConfig mxCryptoConfig,
			DeviceListManager deviceListManager, DefaultKeysBackupService keysBackupService,
			ObjectSigner objectSigner,
			OneTimeKeysUploader oneTimeKeysUploader,
			RoomDecryptor roomDecryptorProvider, VerificationService verificationService,
			CrossSigningService crossSigningService,
			IncomingGossipingRequestManager incomingGossipingRequestManager,
			OutgoingGossipingRequestManager outgoingGossipingRequestManager,
			KeysBackupManager setDeviceVerificationAction,
			MegolmSessionDataImporter megolmSessionDataImporter,
			WarnOnUnknownDevicesRepository warnOnUnknownDevicesRepository,
			CryptoSession megolmEncryptionFactory, OlmEncryptionFactory olmEncryptionFactory,
			DeleteDeviceTask deleteDeviceTask,
			DeleteDeviceWithUserPasswordTask deleteDeviceWithUserPasswordTask,
			GetDevicesTask getDevicesTask, GetDeviceInfoTask getDeviceInfoTask,
			SetDeviceNameTask setDeviceNameTask, UploadKeysTask uploadKeysTask,
			LoadRoomMembersTask loadRoomMembersTask,
			CryptoSessionInfoProvider cryptoSessionInfoProvider,
			CoroutineDispatchers coroutineDispatchers,
			TaskExecutor taskExecutor, CoroutineScope cryptoCoroutineScope,
			EventDecryptor eventDecryptor) {
		// Arguments are positional. Parameters that share a type, such as userId and deviceId, can
		// be swapped without a compile error, so this list must mirror the constructor exactly.
		return new CryptoService(olmManager, userId, deviceId, myDeviceInfoHolder, cryptoStore,
				roomEncryptorsStore, olmDevice, mxCryptoConfig, deviceListManager,
				keysBackupService, objectSigner, oneTimeKeysUploader, roomDecryptorProvider,
				verificationService, crossSigningService, incomingGossipingRequestManager,
				outgoingGossipingRequestManager, setDeviceVerificationAction,
				megolmSessionDataImporter, warnOnUnknownDevicesRepository, megolmEncryptionFactory,
				olmEncryptionFactory, deleteDeviceTask, deleteDeviceWithUserPasswordTask,
				getDevicesTask, getDeviceInfoTask, setDeviceNameTask, uploadKeysTask,
				loadRoomMembersTask, cryptoSessionInfoProvider, coroutineDispatchers, taskExecutor,
				cryptoCoroutineScope, eventDecryptor);
	}
}
