/*
 * Builds SearchTaskRunner objects for Dagger by pairing a task executor with a SearchTask. The
 * static create and the constructor only keep the providers. get resolves both providers on each
 * call, executor first, and passes them to newInstance, which calls the SearchTaskRunner
 * constructor.
 */
package app.search;

import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchTaskFactory implements Factory<SearchTaskRunner> {


  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<SearchTask> searchTaskProvider;

  public SearchTaskFactory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<SearchTask> searchTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.searchTaskProvider = searchTaskProvider;
  }

  @Override
  public SearchTaskRunner get() {
    // Argument order fixes resolution order: if the executor provider throws, the search task
    // provider is never asked.
    return newInstance(taskExecutorProvider.get(), searchTaskProvider.get());
  }

  public static SearchTaskFactory create(Provider<TaskExecutor> taskExecutorProvider,
      Provider<SearchTask> searchTaskProvider) {
    return new SearchTaskFactory(taskExecutorProvider, searchTaskProvider);
  }

  /**
   * Proxies {@link SearchTaskRunner#SearchTaskRunner(TaskExecutor, SearchTask)}.
   */
  public static SearchTaskRunner newInstance(TaskExecutor taskExecutor,
      SearchTask searchTask) {
    return new SearchTaskRunner(taskExecutor, searchTask);
  }
}
