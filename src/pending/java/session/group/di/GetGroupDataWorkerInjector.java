package session.group.di;

import dagger.MembersInjector;

/**
 * Assigns the worker's task field directly, so that field cannot be private.
 */
public final class GetGroupDataWorkerInjector implements MembersInjector<GetGroupDataWorker> {
  public static void injectGetGroupDataTask(GetGroupDataWorker instance,
      GetGroupDataTask getGroupDataTask) {
    instance.getGroupDataTask = getGroupDataTask;
  }
}
