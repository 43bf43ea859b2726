/*
 * Builds a CrossSigningService from ten dependencies supplied as providers. The constructor and
 * ofProviders only store the providers; nothing is resolved until get() is called. Each get() call
 * pulls one value from every provider and hands them to the static of method, which passes them
 * unchanged, in the same order, to the CrossSigningService constructor. Nothing is cached here, so
 * every get() call yields a new service, and the providers decide whether the dependencies inside
 * it are shared.
 */
package app.crypto.crosssigning;

import app.crypto.crosssigning2.CryptoStore;
import app.crypto.factories.InitializeCrossSigningTask;
import app.crypto.factories.UploadSignaturesTask;
import app.crypto.service.DeviceListManager;
import app.di.WorkManagerProvider;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import app.util.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class CrossSigningServiceFactory implements Factory<CrossSigningService> {
  /**
   * This and sessionIdProvider have the same type, so the compiler cannot catch a swap between
   * them; their positions in every parameter list here must stay in step with the
   * CrossSigningService constructor.
   */
  public final Provider<String> userIdProvider;

  public final Provider<String> sessionIdProvider;

  public final Provider<CryptoStore> cryptoStoreProvider;

  public final Provider<DeviceListManager> deviceListManagerProvider;

  public final Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider;

  public final Provider<UploadSignaturesTask> uploadSignaturesTaskProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  public final Provider<WorkManagerProvider> workManagerProvider;

  /**
   * Only stores the providers without calling them, so building the factory triggers no dependency
   * lookup and no failure from a missing dependency.
   */
  public CrossSigningServiceFactory(Provider<String> userIdProvider,
      Provider<String> sessionIdProvider, Provider<CryptoStore> cryptoStoreProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider,
      Provider<UploadSignaturesTask> uploadSignaturesTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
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
  public CrossSigningService get() {
    // Arguments are evaluated left to right, so the providers are queried in field order; an
    // exception from any provider aborts the call before the service is built.
    return of(userIdProvider.get(), sessionIdProvider.get(), cryptoStoreProvider.get(), deviceListManagerProvider.get(), initializeCrossSigningTaskProvider.get(), uploadSignaturesTaskProvider.get(), taskExecutorProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get(), workManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static CrossSigningServiceFactory ofProviders(Provider<String> userIdProvider,
      Provider<String> sessionIdProvider, Provider<CryptoStore> cryptoStoreProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<InitializeCrossSigningTask> initializeCrossSigningTaskProvider,
      Provider<UploadSignaturesTask> uploadSignaturesTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<WorkManagerProvider> workManagerProvider) {
    return new CrossSigningServiceFactory(userIdProvider, sessionIdProvider, cryptoStoreProvider, deviceListManagerProvider, initializeCrossSigningTaskProvider, uploadSignaturesTaskProvider, taskExecutorProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider, workManagerProvider);
  }

  /**
   * Builds the service directly from values already at hand, skipping the providers; get()
   * delegates here, so a change to the CrossSigningService constructor signature needs changing
   * only in this call.
   */
  public static CrossSigningService of(String userId, String sessionId, CryptoStore cryptoStore,
      DeviceListManager deviceListManager, InitializeCrossSigningTask initializeCrossSigningTask,
      UploadSignaturesTask uploadSignaturesTask, TaskExecutor taskExecutor,
      CoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope,
      WorkManagerProvider workManagerProvider) {
    return new CrossSigningService(userId, sessionId, cryptoStore, deviceListManager, initializeCrossSigningTask, uploadSignaturesTask, taskExecutor, coroutineDispatchers, cryptoCoroutineScope, workManagerProvider);
  }
}
