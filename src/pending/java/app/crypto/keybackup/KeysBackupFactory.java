/*
 * Builds a DefaultKeysBackupService out of its dependencies through three routes that all end in
 * the same constructor call. The constructor and ofProviders only record providers. get() turns
 * each provider into a value and hands the values to the static of(), which passes them to
 * DefaultKeysBackupService. The only shared state is the set of final provider fields, written
 * once at construction and read on every get(). Callers that already hold the dependencies can
 * skip the factory instance and call of() directly.
 */
package app.crypto.keybackup;

import app.roomkeys.factory.CreateKeysBackupVersionTask;
import app.roomkeys.factory.DeleteBackupTask;
import app.roomkeys.factory.DeleteRoomSessionDataTask;
import app.roomkeys.factory.DeleteRoomSessionsDataTask;
import app.roomkeys.factory.DeleteSessionDataTask;
import app.roomkeys.factory.GetKeysBackupLastVersionTask;
import app.roomkeys.factory.GetKeysBackupVersionTask;
import app.roomkeys.factory.GetRoomSessionDataTask;
import app.roomkeys.factory.GetRoomSessionsDataTask;
import app.roomkeys.factory.GetSessionsDataTask;
import app.roomkeys.factory.StoreRoomSessionDataTask;
import app.roomkeys.factory.StoreSessionDataTask;
import app.roomkeys.factory.StoreSessionsDataTask;
import app.roomkeys.factory.UpdateKeysBackupVersionTask;
import app.crypto.crosssigning2.CryptoStore;
import app.crypto.service.ObjectSigner;
import app.crypto.service.OlmDevice;
import app.crypto.service.session.MegolmSessionDataImporter;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.matrix.android.sdk.api.auth.data.Credentials;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import app.util.CoroutineDispatchers;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds 23 providers. Each get() resolves every one of them and builds a new
 * DefaultKeysBackupService, even when the caller uses only a few of the tasks. Nothing is cached
 * here.
 */
public final class KeysBackupFactory implements Factory<DefaultKeysBackupService> {
  /**
   * The only String among the providers. get() passes its value first, as the userId argument of
   * of(), so no other provider of the same type can be swapped with it.
   */
  public final Provider<String> userIdProvider;

  /**
   * The user id and the credentials come from separate providers. Nothing here checks that they
   * refer to the same account.
   */
  public final Provider<Credentials> credentialsProvider;

  /**
   * Whether two services built by get() share one store depends on how this provider is bound, not
   * on this class.
   */
  public final Provider<CryptoStore> cryptoStoreProvider;

  public final Provider<OlmDevice> olmDeviceProvider;

  /**
   * Its type is distinct from every other parameter, so putting it in the wrong slot of a call
   * fails to compile instead of silently mixing up values.
   */
  public final Provider<ObjectSigner> objectSignerProvider;

  public final Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider;

  /**
   * The fourteen task providers run from here through updateKeysBackupVersionTaskProvider. Each
   * has its own type and is resolved once per get().
   */
  public final Provider<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider;

  /**
   * Kept apart from the three Delete...Data tasks, directly after the create task, and it holds
   * that slot in every list.
   */
  public final Provider<DeleteBackupTask> deleteBackupTaskProvider;

  /**
   * The Delete tasks are always listed as room session, room sessions, then session. Fields,
   * constructor, and every call keep that order.
   */
  public final Provider<DeleteRoomSessionDataTask> deleteRoomSessionDataTaskProvider;

  public final Provider<DeleteRoomSessionsDataTask> deleteRoomSessionsDataTaskProvider;

  public final Provider<DeleteSessionDataTask> deleteSessionDataTaskProvider;

  /**
   * Listed as last version, then version. The two types differ, so a swap here is a compile error
   * rather than a wrong service.
   */
  public final Provider<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider;

  public final Provider<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider;

  /**
   * Uses the same room session, room sessions order as the Delete tasks. The third Get task,
   * however, is GetSessionsDataTask (plural), not a single-session getter.
   */
  public final Provider<GetRoomSessionDataTask> getRoomSessionDataTaskProvider;

  public final Provider<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider;

  public final Provider<GetSessionsDataTask> getSessionsDataTaskProvider;

  public final Provider<StoreRoomSessionDataTask> storeRoomSessionDataTaskProvider;

  /**
   * StoreSessionsDataTask comes before StoreSessionDataTask here and in every parameter list
   * below. Keep that order when adding or moving a task so the lists stay aligned.
   */
  public final Provider<StoreSessionsDataTask> storeSessionsDataTaskProvider;

  /**
   * The last of the three Store tasks, coming after its plural counterpart.
   */
  public final Provider<StoreSessionDataTask> storeSessionDataTaskProvider;

  /**
   * The final task provider. After it come only the three providers that supply execution context.
   */
  public final Provider<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider;

  /**
   * get() resolves the executor, dispatchers and scope after all fourteen tasks. A task provider
   * that throws therefore keeps these three from being asked at all.
   */
  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Declared as a plain CoroutineScope. Nothing here limits which scope is supplied, and it
   * reaches the service unchanged as the last argument.
   */
  public final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  /**
   * Only references are stored, and none of them is checked. A null provider surfaces as a
   * NullPointerException at get(), not here.
   */
  public KeysBackupFactory(Provider<String> userIdProvider,
      Provider<Credentials> credentialsProvider, Provider<CryptoStore> cryptoStoreProvider,
      Provider<OlmDevice> olmDeviceProvider, Provider<ObjectSigner> objectSignerProvider,
      Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      Provider<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider,
      Provider<DeleteBackupTask> deleteBackupTaskProvider,
      Provider<DeleteRoomSessionDataTask> deleteRoomSessionDataTaskProvider,
      Provider<DeleteRoomSessionsDataTask> deleteRoomSessionsDataTaskProvider,
      Provider<DeleteSessionDataTask> deleteSessionDataTaskProvider,
      Provider<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider,
      Provider<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider,
      Provider<GetRoomSessionDataTask> getRoomSessionDataTaskProvider,
      Provider<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider,
      Provider<GetSessionsDataTask> getSessionsDataTaskProvider,
      Provider<StoreRoomSessionDataTask> storeRoomSessionDataTaskProvider,
      Provider<StoreSessionsDataTask> storeSessionsDataTaskProvider,
      Provider<StoreSessionDataTask> storeSessionDataTaskProvider,
      Provider<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    // The assignments follow parameter order, which matches both the field order and the argument
    // order in get(). Keeping all four lists aligned makes a missing or doubled line easy to spot.
    this.userIdProvider = userIdProvider;
    this.credentialsProvider = credentialsProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.objectSignerProvider = objectSignerProvider;
    this.megolmSessionDataImporterProvider = megolmSessionDataImporterProvider;
    this.createKeysBackupVersionTaskProvider = createKeysBackupVersionTaskProvider;
    this.deleteBackupTaskProvider = deleteBackupTaskProvider;
    // The three Delete...Data providers have different types, so assigning one to another's field
    // would be rejected by the compiler.
    this.deleteRoomSessionDataTaskProvider = deleteRoomSessionDataTaskProvider;
    this.deleteRoomSessionsDataTaskProvider = deleteRoomSessionsDataTaskProvider;
    this.deleteSessionDataTaskProvider = deleteSessionDataTaskProvider;
    this.getKeysBackupLastVersionTaskProvider = getKeysBackupLastVersionTaskProvider;
    this.getKeysBackupVersionTaskProvider = getKeysBackupVersionTaskProvider;
    this.getRoomSessionDataTaskProvider = getRoomSessionDataTaskProvider;
    this.getRoomSessionsDataTaskProvider = getRoomSessionsDataTaskProvider;
    this.getSessionsDataTaskProvider = getSessionsDataTaskProvider;
    this.storeRoomSessionDataTaskProvider = storeRoomSessionDataTaskProvider;
    this.storeSessionsDataTaskProvider = storeSessionsDataTaskProvider;
    this.storeSessionDataTaskProvider = storeSessionDataTaskProvider;
    this.updateKeysBackupVersionTaskProvider = updateKeysBackupVersionTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    // The last write. After it every field has been set exactly once and, being final, cannot be
    // replaced for the life of the factory.
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
  }

  /**
   * Overrides the one method of Dagger's Factory, which extends javax.inject.Provider. This
   * factory can therefore be used wherever a Provider<DefaultKeysBackupService> is expected.
   */
  @Override
  public DefaultKeysBackupService get() {
    // Providers are asked left to right, in parameter order, once each per call. If any of them
    // throws, the rest are skipped and no service is built. Reordering this list changes which
    // provider runs first.
    return of(userIdProvider.get(), credentialsProvider.get(), cryptoStoreProvider.get(), olmDeviceProvider.get(), objectSignerProvider.get(), megolmSessionDataImporterProvider.get(), createKeysBackupVersionTaskProvider.get(), deleteBackupTaskProvider.get(), deleteRoomSessionDataTaskProvider.get(), deleteRoomSessionsDataTaskProvider.get(), deleteSessionDataTaskProvider.get(), getKeysBackupLastVersionTaskProvider.get(), getKeysBackupVersionTaskProvider.get(), getRoomSessionDataTaskProvider.get(), getRoomSessionsDataTaskProvider.get(), getSessionsDataTaskProvider.get(), storeRoomSessionDataTaskProvider.get(), storeSessionsDataTaskProvider.get(), storeSessionDataTaskProvider.get(), updateKeysBackupVersionTaskProvider.get(), taskExecutorProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get());
  }

  /**
   * Has the same effect as the constructor. No provider is resolved until get().
   */
  public static KeysBackupFactory ofProviders(Provider<String> userIdProvider,
      Provider<Credentials> credentialsProvider, Provider<CryptoStore> cryptoStoreProvider,
      Provider<OlmDevice> olmDeviceProvider, Provider<ObjectSigner> objectSignerProvider,
      Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      Provider<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider,
      Provider<DeleteBackupTask> deleteBackupTaskProvider,
      Provider<DeleteRoomSessionDataTask> deleteRoomSessionDataTaskProvider,
      Provider<DeleteRoomSessionsDataTask> deleteRoomSessionsDataTaskProvider,
      Provider<DeleteSessionDataTask> deleteSessionDataTaskProvider,
      Provider<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider,
      Provider<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider,
      Provider<GetRoomSessionDataTask> getRoomSessionDataTaskProvider,
      Provider<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider,
      Provider<GetSessionsDataTask> getSessionsDataTaskProvider,
      Provider<StoreRoomSessionDataTask> storeRoomSessionDataTaskProvider,
      Provider<StoreSessionsDataTask> storeSessionsDataTaskProvider,
      Provider<StoreSessionDataTask> storeSessionDataTaskProvider,
      Provider<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    // Returns a new factory on every call. Two factories built from the same providers hold the
    // same references and behave alike.
    return new KeysBackupFactory(userIdProvider, credentialsProvider, cryptoStoreProvider, olmDeviceProvider, objectSignerProvider, megolmSessionDataImporterProvider, createKeysBackupVersionTaskProvider, deleteBackupTaskProvider, deleteRoomSessionDataTaskProvider, deleteRoomSessionsDataTaskProvider, deleteSessionDataTaskProvider, getKeysBackupLastVersionTaskProvider, getKeysBackupVersionTaskProvider, getRoomSessionDataTaskProvider, getRoomSessionsDataTaskProvider, getSessionsDataTaskProvider, storeRoomSessionDataTaskProvider, storeSessionsDataTaskProvider, storeSessionDataTaskProvider, updateKeysBackupVersionTaskProvider, taskExecutorProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
  }

  /**
   * Builds directly from ready dependencies and never touches the providers. The only String is
   * the user id, and every other parameter has its own type. The compiler therefore rejects most
   * misorderings, but the list must still follow DefaultKeysBackupService's constructor.
   */
  public static DefaultKeysBackupService of(String userId, Credentials credentials,
      CryptoStore cryptoStore, OlmDevice olmDevice, ObjectSigner objectSigner,
      MegolmSessionDataImporter megolmSessionDataImporter,
      CreateKeysBackupVersionTask createKeysBackupVersionTask,
      DeleteBackupTask deleteBackupTask, DeleteRoomSessionDataTask deleteRoomSessionDataTask,
      DeleteRoomSessionsDataTask deleteRoomSessionsDataTask,
      DeleteSessionDataTask deleteSessionDataTask,
      GetKeysBackupLastVersionTask getKeysBackupLastVersionTask,
      GetKeysBackupVersionTask getKeysBackupVersionTask,
      GetRoomSessionDataTask getRoomSessionDataTask,
      GetRoomSessionsDataTask getRoomSessionsDataTask, GetSessionsDataTask getSessionsDataTask,
      StoreRoomSessionDataTask storeRoomSessionDataTask,
      StoreSessionsDataTask storeSessionsDataTask, StoreSessionDataTask storeSessionDataTask,
      UpdateKeysBackupVersionTask updateKeysBackupVersionTask, TaskExecutor taskExecutor,
      CoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope) {
    // The arguments are passed through unchanged in declaration order. No task or store is called
    // while the service is being constructed here.
    return new DefaultKeysBackupService(userId, credentials, cryptoStore, olmDevice, objectSigner, megolmSessionDataImporter, createKeysBackupVersionTask, deleteBackupTask, deleteRoomSessionDataTask, deleteRoomSessionsDataTask, deleteSessionDataTask, getKeysBackupLastVersionTask, getKeysBackupVersionTask, getRoomSessionDataTask, getRoomSessionsDataTask, getSessionsDataTask, storeRoomSessionDataTask, storeSessionsDataTask, storeSessionDataTask, updateKeysBackupVersionTask, taskExecutor, coroutineDispatchers, cryptoCoroutineScope);
  }
}
