/*
 * Assembles UserList objects from a UserDataSource, a SearchUserTask, an UpdateIgnoredUserIdsTask
 * and a TaskExecutor. The constructor stores the four providers; get resolves each in argument
 * order and passes them to newInstance, which calls the UserList constructor. No dependency is
 * deferred, so building a UserList also builds or fetches its data source and tasks.
 */
package q.g.a.a.b.k.user;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.matrix.android.sdk.impl.session.user.accountdata.UpdateIgnoredUserIdsTask;
import app.matrix.android.sdk.impl.session.user.search.SearchUserTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class UserListFactory implements Factory<UserList> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<SearchUserTask> searchUserTaskProvider;

  public final Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  public UserListFactory(Provider<UserDataSource> userDataSourceProvider,
      Provider<SearchUserTask> searchUserTaskProvider,
      Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.searchUserTaskProvider = searchUserTaskProvider;
    this.updateIgnoredUserIdsTaskProvider = updateIgnoredUserIdsTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public UserList get() {
    // Each call asks all four providers again, so two UserList objects share a data source or
    // executor only if those providers hand back the same instance.
    return newInstance(userDataSourceProvider.get(), searchUserTaskProvider.get(), updateIgnoredUserIdsTaskProvider.get(), taskExecutorProvider.get());
  }

  public static UserListFactory create(Provider<UserDataSource> userDataSourceProvider,
      Provider<SearchUserTask> searchUserTaskProvider,
      Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new UserListFactory(userDataSourceProvider, searchUserTaskProvider, updateIgnoredUserIdsTaskProvider, taskExecutorProvider);
  }

  public static UserList newInstance(UserDataSource userDataSource, SearchUserTask searchUserTask,
      UpdateIgnoredUserIdsTask updateIgnoredUserIdsTask, TaskExecutor taskExecutor) {
    // Can be called directly with ready instances, skipping the providers entirely.
    return new UserList(userDataSource, searchUserTask, updateIgnoredUserIdsTask, taskExecutor);
  }
}
