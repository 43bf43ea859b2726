/*
 * Creates a ClearCacheTask by pairing a ClearDataTask with a TaskExecutor, both taken from
 * providers when get() runs. The static provideClearCacheTask lets callers build the task from
 * values they already hold, without going through the providers.
 */
package app.di.providers.cache;

import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearCacheTaskFactory implements Factory<ClearCacheTask> {
    public final Provider<ClearDataTask> clearCacheTaskProvider;

    public final Provider<TaskExecutor> taskExecutorProvider;

    public ClearCacheTaskFactory(Provider<ClearDataTask> clearCacheTaskProvider,
            Provider<TaskExecutor> taskExecutorProvider) {
        this.clearCacheTaskProvider = clearCacheTaskProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    @Override
    public ClearCacheTask get() {
        // Each call asks both providers again and returns a new ClearCacheTask. Any sharing of the
        // ClearDataTask comes from how its provider is scoped.
        return provideClearCacheTask(clearCacheTaskProvider.get(), taskExecutorProvider.get());
    }

    public static ClearCacheTaskFactory create(Provider<ClearDataTask> clearCacheTaskProvider,
            Provider<TaskExecutor> taskExecutorProvider) {
        return new ClearCacheTaskFactory(clearCacheTaskProvider, taskExecutorProvider);
    }

    public static ClearCacheTask provideClearCacheTask(ClearDataTask clearCacheTask,
            TaskExecutor taskExecutor) {
        return new ClearCacheTask(clearCacheTask, taskExecutor);
    }
}
