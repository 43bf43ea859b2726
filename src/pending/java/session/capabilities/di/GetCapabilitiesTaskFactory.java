/*
 * Creates a GetCapabilitiesTask from a TaskExecutor and a CapabilitiesAPI, each obtained from its
 * own provider when get() runs. create() and the constructor only store the providers. newInstance
 * does the construction, so every get() call returns a new task object.
 */
package session.capabilities.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class GetCapabilitiesTaskFactory implements Factory<GetCapabilitiesTask> {
  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<CapabilitiesAPI> capabilitiesAPIProvider;

  public GetCapabilitiesTaskFactory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<CapabilitiesAPI> capabilitiesAPIProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.capabilitiesAPIProvider = capabilitiesAPIProvider;
  }

  @Override
  public GetCapabilitiesTask get() {
    // The executor is resolved before the API, matching the constructor's parameter order.
    return newInstance(taskExecutorProvider.get(), capabilitiesAPIProvider.get());
  }

  public static GetCapabilitiesTaskFactory create(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CapabilitiesAPI> capabilitiesAPIProvider) {
    return new GetCapabilitiesTaskFactory(taskExecutorProvider, capabilitiesAPIProvider);
  }

  public static GetCapabilitiesTask newInstance(TaskExecutor taskExecutor,
      CapabilitiesAPI capabilitiesAPI) {
    return new GetCapabilitiesTask(taskExecutor, capabilitiesAPI);
  }
}
