/*
 * Turns ten dependency providers into a DefaultCrossSigningService. The constructor or create()
 * stores the providers; get() resolves each one and hands the values to newInstance, which calls
 * the service constructor directly. Code that already holds the ten values can call the static
 * newInstance without any providers. The only state is the ten final provider fields, fixed at
 * construction, so one factory can serve many get() calls.
 */
package org.matrix.android.sdk.internal.crypto.crosssigning;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.matrix.android.sdk.internal.crypto.DeviceListManager;
import org.matrix.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.matrix.android.sdk.internal.crypto.tasks.InitializeCrossSigningTask;
import org.matrix.android.sdk.internal.crypto.tasks.UploadSignaturesTask;
import org.matrix.android.sdk.internal.di.WorkManagerProvider;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;

/**
 * Builds a DefaultCrossSigningService from ten providers. Nothing is cached here, so every get()
 * returns a new service unless the caller keeps or scopes the result.
 */
public final class DefaultCrossSigningService_Factory implements Factory<DefaultCrossSigningService> {
  /**
   * userIdProvider and sessionIdProvider are both Provider<String>. If the two are swapped in any
   * argument list, the code still compiles and passes the session id where the user id belongs.
   */
  private final Provider<String> userIdProvider;

  /**
   * Read right after userIdProvider in get(); its value goes into the second, sessionId, slot of
   * newInstance.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<DeviceListManager> deviceListManagerProvider;

  private final Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider;

  private final Provider<UploadSignaturesTask> uploadSignaturesTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Supplies the CoroutineScope handed to the service; the factory neither creates nor cancels it,
   * so the scope's lifetime belongs to whoever binds this provider.
   */
  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  /**
   * This field is itself a Provider of WorkManagerProvider; get() calls it once, so the service
   * receives the WorkManagerProvider object and not a provider wrapping it.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  /**
   * Stores the providers as given, without null checks; a null provider only shows up when get()
   * calls it.
   */
  public DefaultCrossSigningService_Factory(Provider<String> userIdProvider,
      Provider<String> sessionIdProvider, Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider,
      Provider<UploadSignaturesTask> uploadSignaturesTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<WorkManagerProvider> workManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.initializeCrossSigningTaskProvider = initializeCrossSigningTaskProvider;
    this.uploadSignaturesTaskProvider = uploadSignaturesTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public DefaultCrossSigningService get() {
    // Java evaluates the arguments left to right, so the providers are called in field order from
    // userId to workManager. If one throws, the later ones are not called and no service is built.
    // Each call resolves all ten again, so two get() calls give two services even when providers
    // return shared objects.
    return newInstance(userIdProvider.get(), sessionIdProvider.get(), cryptoStoreProvider.get(), deviceListManagerProvider.get(), initializeCrossSigningTaskProvider.get(), uploadSignaturesTaskProvider.get(), taskExecutorProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get(), workManagerProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static DefaultCrossSigningService_Factory create(Provider<String> userIdProvider,
      Provider<String> sessionIdProvider, Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider,
      Provider<UploadSignaturesTask> uploadSignaturesTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<WorkManagerProvider> workManagerProvider) {
    // Equivalent to the public constructor with the same argument order, so the two String
    // providers must be passed user id first, session id second.
    return new DefaultCrossSigningService_Factory(userIdProvider, sessionIdProvider, cryptoStoreProvider, deviceListManagerProvider, initializeCrossSigningTaskProvider, uploadSignaturesTaskProvider, taskExecutorProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider, workManagerProvider);
  }

  /**
   * Parameter order mirrors the DefaultCrossSigningService constructor and must stay in step with
   * it. userId and sessionId are both String, so the compiler cannot catch a swap.
   */
  public static DefaultCrossSigningService newInstance(String userId, String sessionId,
      IMXCryptoStore cryptoStore, DeviceListManager deviceListManager,
      InitializeCrossSigningTask initializeCrossSigningTask,
      UploadSignaturesTask uploadSignaturesTask, TaskExecutor taskExecutor,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope,
      WorkManagerProvider workManagerProvider) {
    // Nothing is checked or converted here, so a null or wrong value goes to the
    // DefaultCrossSigningService constructor as it is.
    return new DefaultCrossSigningService(userId, sessionId, cryptoStore, deviceListManager, initializeCrossSigningTask, uploadSignaturesTask, taskExecutor, coroutineDispatchers, cryptoCoroutineScope, workManagerProvider);
  }
}
