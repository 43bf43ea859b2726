/*
 * Builds DefaultSearchService objects for Dagger from a task executor and a search task. get
 * resolves both providers and calls newInstance, which runs the constructor. create just stores
 * the two providers for later get calls.
 */
package org.matrix.android.sdk.internal.session.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultSearchService_Factory implements Factory<DefaultSearchService> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SearchTask> searchTaskProvider;

  public DefaultSearchService_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<SearchTask> searchTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.searchTaskProvider = searchTaskProvider;
  }

  @Override
  public DefaultSearchService get() {
    // Both providers are read on every call, so each get returns a new service built from whatever
    // the providers currently supply.
    return newInstance(taskExecutorProvider.get(), searchTaskProvider.get());
  }

  public static DefaultSearchService_Factory create(Provider<TaskExecutor> taskExecutorProvider,
      Provider<SearchTask> searchTaskProvider) {
    return new DefaultSearchService_Factory(taskExecutorProvider, searchTaskProvider);
  }

  public static DefaultSearchService newInstance(TaskExecutor taskExecutor, SearchTask searchTask) {
    return new DefaultSearchService(taskExecutor, searchTask);
  }
}
