/*
 * Dagger factory that produces a ChatEvent. get() resolves a WorkManagerProvider and passes it to
 * the ChatEvent constructor through newTaskExecutor, creating a new object on each call.
 */
package app.crypto.service;

import app.crypto.work.WorkManagerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkManagerTaskExecutorFactory implements Factory<ChatEvent> {
  public final Provider<WorkManagerProvider> workManagerProvider;

  public WorkManagerTaskExecutorFactory(Provider<WorkManagerProvider> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ChatEvent get() {
    return newTaskExecutor(workManagerProvider.get());
  }

  public static WorkManagerTaskExecutorFactory create(Provider<WorkManagerProvider> workManagerProvider) {
    return new WorkManagerTaskExecutorFactory(workManagerProvider);
  }

  public static ChatEvent newTaskExecutor(WorkManagerProvider workManagerProvider) {
    // No null check is applied, so a null WorkManagerProvider reaches the constructor as is.
    return new ChatEvent(workManagerProvider);
  }
}
