/*
 * Produces the assisted factory for the draft service, not the service itself. Unlike factories
 * that resolve values, get() forwards the three providers unresolved. The draft repository, task
 * executor and coroutine dispatchers are therefore looked up only later, inside
 * DefaultDraftService_AssistedFactory. create wraps the providers, and newInstance builds the
 * assisted factory from them directly.
 */
package org.matrix.android.sdk.internal.session.room.draft;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;
import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;

public final class DefaultDraftService_AssistedFactory_Factory implements Factory<DefaultDraftService_AssistedFactory> {
  private final Provider<DraftRepository> draftRepositoryProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public DefaultDraftService_AssistedFactory_Factory(Provider<DraftRepository> draftRepositoryProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Passes the Provider objects themselves, not their get() results, to match the
   * DefaultDraftService_AssistedFactory constructor. Nothing is resolved at this point.
   */
  @Override
  public DefaultDraftService_AssistedFactory get() {
    return newInstance(draftRepositoryProvider, taskExecutorProvider, coroutineDispatchersProvider);
  }

  public static DefaultDraftService_AssistedFactory_Factory create(
      Provider<DraftRepository> draftRepositoryProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultDraftService_AssistedFactory_Factory(draftRepositoryProvider, taskExecutorProvider, coroutineDispatchersProvider);
  }

  /**
   * Takes providers rather than resolved values, so callers outside Dagger must also supply
   * Provider wrappers.
   */
  public static DefaultDraftService_AssistedFactory newInstance(
      Provider<DraftRepository> draftRepositoryProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultDraftService_AssistedFactory(draftRepositoryProvider, taskExecutorProvider, coroutineDispatchersProvider);
  }
}
