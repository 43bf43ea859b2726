/*
 * Supplies DefaultSignOutService objects to Dagger from five providers: the sign-out and
 * sign-in-again tasks, a SessionParamsStore, MatrixCoroutineDispatchers and a TaskExecutor. The
 * constructor and create only store the providers. Nothing is resolved until get(), which draws
 * one value from each provider and forwards them to newInstance in the order the service
 * constructor declares.
 */
package org.matrix.android.sdk.internal.session.signout;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.auth.SessionParamsStore;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;

public final class DefaultSignOutService_Factory implements Factory<DefaultSignOutService> {
  private final Provider<SignOutTask> signOutTaskProvider;

  /**
   * Declared as SignInAgainTask, not DefaultSignInAgainTask, so the value comes from whatever
   * binding the graph has for that type.
   */
  private final Provider<SignInAgainTask> signInAgainTaskProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultSignOutService_Factory(Provider<SignOutTask> signOutTaskProvider,
      Provider<SignInAgainTask> signInAgainTaskProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.signOutTaskProvider = signOutTaskProvider;
    this.signInAgainTaskProvider = signInAgainTaskProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultSignOutService get() {
    // Values are fetched in argument order, signOutTask first and taskExecutor last. A provider
    // that throws stops construction before the service exists.
    return newInstance(signOutTaskProvider.get(), signInAgainTaskProvider.get(), sessionParamsStoreProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultSignOutService_Factory create(Provider<SignOutTask> signOutTaskProvider,
      Provider<SignInAgainTask> signInAgainTaskProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultSignOutService_Factory(signOutTaskProvider, signInAgainTaskProvider, sessionParamsStoreProvider, coroutineDispatchersProvider, taskExecutorProvider);
  }

  /**
   * Plain constructor call that adds no null checks of its own.
   */
  public static DefaultSignOutService newInstance(SignOutTask signOutTask,
      SignInAgainTask signInAgainTask, SessionParamsStore sessionParamsStore,
      MatrixCoroutineDispatchers coroutineDispatchers, TaskExecutor taskExecutor) {
    return new DefaultSignOutService(signOutTask, signInAgainTask, sessionParamsStore, coroutineDispatchers, taskExecutor);
  }
}
