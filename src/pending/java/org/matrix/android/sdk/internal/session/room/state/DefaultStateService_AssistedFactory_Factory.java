/*
 * Builds the assisted factory for room state services from six providers: a state event data
 * source, a task executor, a send-state task, coroutine dispatchers, a file uploader and an
 * add-alias task. Unlike factories that resolve values, get() passes the provider objects
 * themselves on to the assisted factory, so none of the six dependencies is read here. create
 * stores the providers in a new instance. newInstance forwards them unchanged, in the same order,
 * to the assisted factory's constructor.
 */
package org.matrix.android.sdk.internal.session.room.state;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.content.FileUploader;
import org.matrix.android.sdk.internal.session.room.alias.AddRoomAliasTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;

public final class DefaultStateService_AssistedFactory_Factory implements Factory<DefaultStateService_AssistedFactory> {
  private final Provider<StateEventDataSource> stateEventDataSourceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SendStateTask> sendStateTaskProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<FileUploader> fileUploaderProvider;

  private final Provider<AddRoomAliasTask> addRoomAliasTaskProvider;

  /**
   * Keeps the six providers as given; get(), create and newInstance all rely on this same argument
   * order.
   */
  public DefaultStateService_AssistedFactory_Factory(
      Provider<StateEventDataSource> stateEventDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<SendStateTask> sendStateTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FileUploader> fileUploaderProvider,
      Provider<AddRoomAliasTask> addRoomAliasTaskProvider) {
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendStateTaskProvider = sendStateTaskProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.addRoomAliasTaskProvider = addRoomAliasTaskProvider;
  }

  @Override
  public DefaultStateService_AssistedFactory get() {
    // No provider's get() is called here. Each call makes a new assisted factory, and every one of
    // them receives the same provider objects that this factory holds.
    return newInstance(stateEventDataSourceProvider, taskExecutorProvider, sendStateTaskProvider, coroutineDispatchersProvider, fileUploaderProvider, addRoomAliasTaskProvider);
  }

  public static DefaultStateService_AssistedFactory_Factory create(
      Provider<StateEventDataSource> stateEventDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<SendStateTask> sendStateTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FileUploader> fileUploaderProvider,
      Provider<AddRoomAliasTask> addRoomAliasTaskProvider) {
    return new DefaultStateService_AssistedFactory_Factory(stateEventDataSourceProvider, taskExecutorProvider, sendStateTaskProvider, coroutineDispatchersProvider, fileUploaderProvider, addRoomAliasTaskProvider);
  }

  /**
   * Takes providers rather than resolved values, matching the parameters of the assisted factory's
   * constructor.
   */
  public static DefaultStateService_AssistedFactory newInstance(
      Provider<StateEventDataSource> stateEventDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<SendStateTask> sendStateTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FileUploader> fileUploaderProvider,
      Provider<AddRoomAliasTask> addRoomAliasTaskProvider) {
    return new DefaultStateService_AssistedFactory(stateEventDataSourceProvider, taskExecutorProvider, sendStateTaskProvider, coroutineDispatchersProvider, fileUploaderProvider, addRoomAliasTaskProvider);
  }
}
