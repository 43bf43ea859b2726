/*
 * Produces ReportTaskFactory objects for the dependency graph. Unlike ReportApiEventBusFactory,
 * get() does not resolve its providers: it passes the Provider objects themselves to
 * createInstance(). This matches ReportTaskFactory, which stores providers and resolves them only
 * when createTask() runs.
 */
package room.report.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class ReportTaskFactoryProvider implements Factory<ReportTaskFactory> {
    public final Provider<TaskExecutor> taskExecutorProvider;
    public final Provider<ReportContentTask> reportContentTaskProvider;

    public ReportTaskFactoryProvider(Provider<TaskExecutor> taskExecutorProvider,
                                     Provider<ReportContentTask> reportContentTaskProvider) {
        this.taskExecutorProvider = taskExecutorProvider;
        this.reportContentTaskProvider = reportContentTaskProvider;
    }

    @Override
    public ReportTaskFactory get() {
        // Passing the providers rather than their values delays building the TaskExecutor and
        // ReportContentTask until a report service is actually requested. It also lets each later
        // createTask() call perform its own lookups.
        return createInstance(taskExecutorProvider,
                reportContentTaskProvider);
    }

    public static ReportTaskFactoryProvider create(Provider<TaskExecutor> taskExecutorProvider,
                                                   Provider<ReportContentTask> reportContentTaskProvider) {
        return new ReportTaskFactoryProvider(taskExecutorProvider, reportContentTaskProvider);
    }

    public static ReportTaskFactory createInstance(Provider<TaskExecutor> taskExecutor,
                                                   Provider<ReportContentTask> reportContentTask) {
        return new ReportTaskFactory(taskExecutor, reportContentTask);
    }
}
