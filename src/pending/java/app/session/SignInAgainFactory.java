/*
 * Builds SignInAgain objects for Dagger from five providers: the sign-out task, the sign-in-again
 * task, the session params store, the coroutine dispatchers and the task executor. create and the
 * constructor only keep the providers. get resolves all five on each call and forwards them to
 * newInstance in that same order. The five newInstance parameters all have distinct types, so a
 * call that swaps two arguments fails to compile rather than silently mixing up dependencies.
 */
package app.session;

import app.auth.SessionParamsStore;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import app.util.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignInAgainFactory implements Factory<SignInAgain> {

  public final Provider<SignOutTask> signOutTaskProvider;

  public final Provider<SignInAgainTask> signInAgainTaskProvider;

  public final Provider<SessionParamsStore> sessionParamsStoreProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Stores the providers without calling them, so the factory can be built before any of the
   * dependencies is available.
   */
  public SignInAgainFactory(
      Provider<SignOutTask> signOutTaskProvider,
      Provider<SignInAgainTask> signInAgainTaskProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.signOutTaskProvider = signOutTaskProvider;
    this.signInAgainTaskProvider = signInAgainTaskProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public SignInAgain get() {
    // Providers are asked top to bottom. An exception from any of them leaves the later ones
    // unasked, and no SignInAgain is built.
    return newInstance(
            signOutTaskProvider.get(),
            signInAgainTaskProvider.get(),
            sessionParamsStoreProvider.get(),
            coroutineDispatchersProvider.get(),
            taskExecutorProvider.get());
  }

  public static SignInAgainFactory create(
      Provider<SignOutTask> signOutTaskProvider,
      Provider<SignInAgainTask> signInAgainTaskProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new SignInAgainFactory(
        signOutTaskProvider,
        signInAgainTaskProvider,
        sessionParamsStoreProvider,
        coroutineDispatchersProvider,
        taskExecutorProvider);
  }

  /**
   * Proxies {@link SignInAgain#SignInAgain(SignOutTask, SignInAgainTask, SessionParamsStore, CoroutineDispatchers,
   * TaskExecutor)}.
   */
  public static SignInAgain newInstance(
      SignOutTask signOutTask,
      SignInAgainTask signInAgainTask,
      SessionParamsStore sessionParamsStore,
      CoroutineDispatchers coroutineDispatchers,
      TaskExecutor taskExecutor) {
    return new SignInAgain(
        signOutTask, signInAgainTask, sessionParamsStore, coroutineDispatchers, taskExecutor);
  }
}
