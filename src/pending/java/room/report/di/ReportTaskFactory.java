/*
 * Creates a DefaultReportService for a room from a room id given by the caller plus a task
 * executor and a report content task. Both of these are pulled from their providers on each
 * createTask() call, so every call returns a new service.
 */
package room.report.di;

import javax.inject.Provider;
import org.matrix.android.sdk.api.session.room.report.ReportService;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class ReportTaskFactory implements DefaultReportService.ReportingServiceFactory {
    public final Provider<TaskExecutor> taskExecutor;

    public final Provider<ReportContentTask> reportContentTask;

    public ReportTaskFactory(Provider<TaskExecutor> taskExecutor,
                             Provider<ReportContentTask> reportContentTask) {
        this.taskExecutor = taskExecutor;
        this.reportContentTask = reportContentTask;
    }

    @Override
    public ReportService createTask(String roomId) {
        return new DefaultReportService(roomId, taskExecutor.get(), reportContentTask.get());
    }
}
