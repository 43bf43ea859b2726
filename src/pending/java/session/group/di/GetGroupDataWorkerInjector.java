/*
 * Fills the task field of a GetGroupDataWorker that already exists: injectMembers takes a task
 * from the provider and passes it to the static injectGetGroupDataTask, which writes the field.
 */
package session.group.di;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the worker's task field directly, so that field cannot be private.
 */
public final class GetGroupDataWorkerInjector implements MembersInjector<GetGroupDataWorker> {
  private final Provider<GetGroupDataTask> getGroupDataTaskProvider;

  public GetGroupDataWorkerInjector(Provider<GetGroupDataTask> getGroupDataTaskProvider) {
    this.getGroupDataTaskProvider = getGroupDataTaskProvider;
  }

  @Override
  public void injectMembers(GetGroupDataWorker instance) {
    // The provider is queried again on every call, so injecting the same worker twice overwrites
    // its field.
    injectGetGroupDataTask(instance, getGroupDataTaskProvider.get());
  }

  public static void injectGetGroupDataTask(GetGroupDataWorker instance,
      GetGroupDataTask getGroupDataTask) {
    instance.getGroupDataTask = getGroupDataTask;
  }
}
