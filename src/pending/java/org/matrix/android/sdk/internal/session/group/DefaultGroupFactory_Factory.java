/*
 * Produces DefaultGroupFactory objects from a GetGroupDataTask and a TaskExecutor. get() reads
 * both providers and hands the values to newInstance, which calls the constructor.
 */
package org.matrix.android.sdk.internal.session.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultGroupFactory_Factory implements Factory<DefaultGroupFactory> {
  /**
   * Declared as GetGroupDataTask rather than DefaultGetGroupDataTask, so the concrete object
   * passed on is whatever this provider yields.
   */
  private final Provider<GetGroupDataTask> getGroupDataTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultGroupFactory_Factory(Provider<GetGroupDataTask> getGroupDataTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.getGroupDataTaskProvider = getGroupDataTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultGroupFactory get() {
    // Both providers are asked again on every call, in the order the constructor expects.
    return newInstance(getGroupDataTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultGroupFactory_Factory create(
      Provider<GetGroupDataTask> getGroupDataTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultGroupFactory_Factory(getGroupDataTaskProvider, taskExecutorProvider);
  }

  public static DefaultGroupFactory newInstance(GetGroupDataTask getGroupDataTask,
      TaskExecutor taskExecutor) {
    return new DefaultGroupFactory(getGroupDataTask, taskExecutor);
  }
}
