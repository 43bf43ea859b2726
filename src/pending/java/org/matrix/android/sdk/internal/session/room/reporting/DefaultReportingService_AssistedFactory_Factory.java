/*
 * Provides the reporting service's assisted factory to the Dagger graph. It keeps providers for
 * the task executor and the report task, and get() hands those providers on unresolved, so their
 * values are fetched later, once per create(roomId) call on the assisted factory.
 */
package org.matrix.android.sdk.internal.session.room.reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultReportingService_AssistedFactory_Factory implements Factory<DefaultReportingService_AssistedFactory> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<ReportContentTask> reportContentTaskProvider;

  public DefaultReportingService_AssistedFactory_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<ReportContentTask> reportContentTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.reportContentTaskProvider = reportContentTaskProvider;
  }

  @Override
  public DefaultReportingService_AssistedFactory get() {
    // The providers themselves are passed here, not their get() results, because the assisted
    // factory reads them again for each room it serves.
    return newInstance(taskExecutorProvider, reportContentTaskProvider);
  }

  public static DefaultReportingService_AssistedFactory_Factory create(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<ReportContentTask> reportContentTaskProvider) {
    return new DefaultReportingService_AssistedFactory_Factory(taskExecutorProvider, reportContentTaskProvider);
  }

  public static DefaultReportingService_AssistedFactory newInstance(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<ReportContentTask> reportContentTaskProvider) {
    return new DefaultReportingService_AssistedFactory(taskExecutorProvider, reportContentTaskProvider);
  }
}
