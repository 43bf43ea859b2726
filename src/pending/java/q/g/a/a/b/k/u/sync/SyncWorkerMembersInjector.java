/*
 * Fills four dependencies into a SyncWorker that already exists. injectMembers takes one value
 * from each stored provider and passes it to a matching static setter, which writes it into the
 * worker's field. The setters can also be called on their own with ready values.
 */
package q.g.a.a.b.k.u.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.session.sync.job.SyncWorker;

import app.matrix.android.sdk.impl.di.WorkManagerProvider;
import app.matrix.android.sdk.impl.network.NetworkConnectivityChecker;
import q.g.a.a.b.k.u.sync.SyncTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Sets SyncWorker's fields one at a time after the worker exists. SyncWorker is in another
 * package, so these fields must stay public for the assignments to compile. Values, null included,
 * are stored as given.
 */
public final class SyncWorkerMembersInjector implements MembersInjector<SyncWorker> {
  /**
   * The providers are kept rather than their values, so every injectMembers call asks each
   * provider again and gets a new object unless that provider is scoped.
   */
  private final Provider<SyncTask> syncTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<WorkManagerProvider> workManagerProvider;

  public SyncWorkerMembersInjector(Provider<SyncTask> syncTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<WorkManagerProvider> workManagerProvider) {
    this.syncTaskProvider = syncTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public void injectMembers(SyncWorker instance) {
    // Each value is fetched and stored before the next provider runs, so if a later provider
    // throws, the earlier fields are already set and the rest stay untouched.
    injectSyncTask(instance, syncTaskProvider.get());
    injectTaskExecutor(instance, taskExecutorProvider.get());
    injectNetworkConnectivityChecker(instance, networkConnectivityCheckerProvider.get());
    injectWorkManagerProvider(instance, workManagerProvider.get());
  }

  public static void injectSyncTask(SyncWorker instance, SyncTask syncTask) {
    instance.syncTask = syncTask;
  }

  public static void injectTaskExecutor(SyncWorker instance, TaskExecutor taskExecutor) {
    instance.taskExecutor = taskExecutor;
  }

  public static void injectNetworkConnectivityChecker(SyncWorker instance,
      NetworkConnectivityChecker networkConnectivityChecker) {
    instance.networkConnectivityChecker = networkConnectivityChecker;
  }

  /**
   * The value stored here is a WorkManagerProvider instance that is already resolved, not a javax
   * Provider.
   */
  public static void injectWorkManagerProvider(SyncWorker instance,
      WorkManagerProvider workManagerProvider) {
    instance.workManagerProvider = workManagerProvider;
  }
}
