/*
 * Builds a ReportingService for one room. The caller passes the room id to create, while the task
 * executor and report task come from providers stored at construction.
 */
package org.matrix.android.sdk.internal.session.room.reporting;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.reporting.ReportingService;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultReportingService_AssistedFactory implements DefaultReportingService.Factory {
  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<ReportContentTask> reportContentTask;

  @Inject
  public DefaultReportingService_AssistedFactory(Provider<TaskExecutor> taskExecutor,
      Provider<ReportContentTask> reportContentTask) {
    this.taskExecutor = taskExecutor;
    this.reportContentTask = reportContentTask;
  }

  @Override
  public ReportingService create(String roomId) {
    // Both providers are read only here, so each service gets dependencies resolved when it is
    // created rather than when this factory was injected.
    return new DefaultReportingService(roomId, taskExecutor.get(), reportContentTask.get());
  }
}
