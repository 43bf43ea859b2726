/*
 * Builds DefaultUserService instances for Dagger. Each get() call asks all four stored providers
 * for a value and passes those values straight to the DefaultUserService constructor. The static
 * create method only wraps provider setup. newInstance lets callers that already hold the
 * dependencies build the service without any providers.
 */
package org.matrix.android.sdk.internal.session.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.user.accountdata.UpdateIgnoredUserIdsTask;
import org.matrix.android.sdk.internal.session.user.model.SearchUserTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultUserService_Factory implements Factory<DefaultUserService> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<SearchUserTask> searchUserTaskProvider;

  private final Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultUserService_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<SearchUserTask> searchUserTaskProvider,
      Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.searchUserTaskProvider = searchUserTaskProvider;
    this.updateIgnoredUserIdsTaskProvider = updateIgnoredUserIdsTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  /**
   * Each call pulls fresh values from the providers, so whether the service's dependencies are
   * shared depends on how those providers are scoped, not on this factory.
   */
  @Override
  public DefaultUserService get() {
    return newInstance(userDataSourceProvider.get(), searchUserTaskProvider.get(), updateIgnoredUserIdsTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultUserService_Factory create(Provider<UserDataSource> userDataSourceProvider,
      Provider<SearchUserTask> searchUserTaskProvider,
      Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultUserService_Factory(userDataSourceProvider, searchUserTaskProvider, updateIgnoredUserIdsTaskProvider, taskExecutorProvider);
  }

  /**
   * Argument order must match the DefaultUserService constructor, since the values are passed
   * through by position with no checks.
   */
  public static DefaultUserService newInstance(UserDataSource userDataSource,
      SearchUserTask searchUserTask, UpdateIgnoredUserIdsTask updateIgnoredUserIdsTask,
      TaskExecutor taskExecutor) {
    return new DefaultUserService(userDataSource, searchUserTask, updateIgnoredUserIdsTask, taskExecutor);
  }
}
