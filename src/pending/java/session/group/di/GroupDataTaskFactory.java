/*
 * Builds a GroupData object from a GetGroupDataTask and a TaskExecutor, which are resolved from
 * their providers each time get() is called. create() returns a factory that holds the providers.
 * newInstance calls the GroupData constructor with plain values, so each get() yields a new
 * GroupData.
 */
package session.group.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class GroupDataTaskFactory implements Factory<GroupData> {
  public final Provider<GetGroupDataTask> getGroupDataTaskProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  public GroupDataTaskFactory(Provider<GetGroupDataTask> getGroupDataTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.getGroupDataTaskProvider = getGroupDataTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public GroupData get() {
    return newInstance(getGroupDataTaskProvider.get(), taskExecutorProvider.get());
  }

  public static GroupDataTaskFactory create(
      Provider<GetGroupDataTask> getGroupDataTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new GroupDataTaskFactory(getGroupDataTaskProvider, taskExecutorProvider);
  }

  /**
   * The task comes first and the executor second, matching the GroupData constructor.
   */
  public static GroupData newInstance(GetGroupDataTask getGroupDataTask, TaskExecutor taskExecutor) {
    return new GroupData(getGroupDataTask, taskExecutor);
  }
}
