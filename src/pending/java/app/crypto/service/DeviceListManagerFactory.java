/*
 * Dagger factory for DeviceListManager that holds seven providers, one per constructor dependency,
 * and resolves all of them on every get() call. The constructor and create() only store the
 * providers, so nothing is resolved until get(). The static provideDeviceListManager then passes
 * the resolved values straight to the DeviceListManager constructor in the same order. Each get()
 * returns a new DeviceListManager, whatever scoping the individual providers apply to their own
 * values.
 */
package app.crypto.service;

import app.common.coroutines.CoroutineDispatchers;
import app.crypto.factories.DownloadKeysForUsersTask;
import app.crypto.store.CryptoStore;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import app.sync.factory.SyncTokenStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.matrix.android.sdk.api.auth.data.Credentials;

public final class DeviceListManagerFactory implements Factory<DeviceListManager> {
  /**
   * The providers are public and final; they are fixed at construction and read only inside get().
   */
  public final Provider<CryptoStore> cryptoStoreProvider;

  public final Provider<OlmDevice> olmDeviceProvider;

  public final Provider<SyncTokenStore> syncTokenStoreProvider;

  public final Provider<Credentials> credentialsProvider;

  public final Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  public DeviceListManagerFactory(Provider<CryptoStore> cryptoStoreProvider,
      Provider<OlmDevice> olmDeviceProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<Credentials> credentialsProvider, Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.credentialsProvider = credentialsProvider;
    this.downloadKeysForUsersTaskProvider = downloadKeysForUsersTaskProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DeviceListManager get() {
    // Providers are queried left to right in the order of provideDeviceListManager's parameters.
    // If one throws, construction stops before any later provider is asked.
    return provideDeviceListManager(cryptoStoreProvider.get(), olmDeviceProvider.get(), syncTokenStoreProvider.get(), credentialsProvider.get(), downloadKeysForUsersTaskProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling any
   * of them.
   */
  public static DeviceListManagerFactory create(Provider<CryptoStore> cryptoStoreProvider,
      Provider<OlmDevice> olmDeviceProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<Credentials> credentialsProvider, Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DeviceListManagerFactory(cryptoStoreProvider, olmDeviceProvider, syncTokenStoreProvider, credentialsProvider, downloadKeysForUsersTaskProvider, coroutineDispatchersProvider, taskExecutorProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already in hand. It does no null
   * checks, so null arguments reach the DeviceListManager constructor unchanged.
   */
  public static DeviceListManager provideDeviceListManager(CryptoStore cryptoStore,
      OlmDevice olmDevice, SyncTokenStore syncTokenStore, Credentials credentials,
      DownloadKeysForUsersTask downloadKeysForUsersTask,
      CoroutineDispatchers coroutineDispatchers,
      TaskExecutor taskExecutor) {
    return new DeviceListManager(cryptoStore, olmDevice, syncTokenStore, credentials, downloadKeysForUsersTask, coroutineDispatchers, taskExecutor);
  }
}
