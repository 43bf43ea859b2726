/*
 * Produces a FilterSaveOperation by pairing a FilterSaveTask with a TaskExecutor, both pulled from
 * providers when get() runs. Despite the factory's name, the object it returns is the operation
 * built by newInstance(), not the task.
 */
package app.filter.di;

import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterSaveTaskFactory implements Factory<FilterSaveOperation> {
    public final Provider<FilterSaveTask> saveFilterTaskProvider;
    public final Provider<TaskExecutor> taskExecutorProvider;

    public FilterSaveTaskFactory(Provider<FilterSaveTask> saveFilterTaskProvider, Provider<TaskExecutor> taskExecutorProvider) {
        this.saveFilterTaskProvider = saveFilterTaskProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    /**
     * The task provider is read before the executor provider, matching the constructor's parameter
     * order. Each call yields a new operation.
     */
    @Override
    public FilterSaveOperation get() {
        return newInstance(saveFilterTaskProvider.get(), taskExecutorProvider.get());
    }

    public static FilterSaveTaskFactory create(Provider<FilterSaveTask> saveFilterTaskProvider, Provider<TaskExecutor> taskExecutorProvider) {
        return new FilterSaveTaskFactory(saveFilterTaskProvider, taskExecutorProvider);
    }

    public static FilterSaveOperation newInstance(FilterSaveTask saveFilterTask, TaskExecutor taskExecutor) {
        return new FilterSaveOperation(saveFilterTask, taskExecutor);
    }
}
