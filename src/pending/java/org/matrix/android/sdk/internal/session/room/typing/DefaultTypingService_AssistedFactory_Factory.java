/*
 * Supplies DefaultTypingService_AssistedFactory objects to Dagger. Unlike factories that resolve
 * their inputs, get hands the two Provider objects themselves to the assisted factory. The task
 * executor and send-typing task are therefore fetched only later, when that factory's create runs
 * for a room.
 */
package org.matrix.android.sdk.internal.session.room.typing;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultTypingService_AssistedFactory_Factory implements Factory<DefaultTypingService_AssistedFactory> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SendTypingTask> sendTypingTaskProvider;

  public DefaultTypingService_AssistedFactory_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendTypingTask> sendTypingTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendTypingTaskProvider = sendTypingTaskProvider;
  }

  @Override
  public DefaultTypingService_AssistedFactory get() {
    // The providers are passed unresolved because the assisted factory's constructor takes
    // Provider arguments and calls get on them only inside its own create method.
    return newInstance(taskExecutorProvider, sendTypingTaskProvider);
  }

  public static DefaultTypingService_AssistedFactory_Factory create(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendTypingTask> sendTypingTaskProvider) {
    return new DefaultTypingService_AssistedFactory_Factory(taskExecutorProvider, sendTypingTaskProvider);
  }

  /**
   * Each call builds a new assisted factory; nothing is cached here.
   */
  public static DefaultTypingService_AssistedFactory newInstance(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendTypingTask> sendTypingTaskProvider) {
    return new DefaultTypingService_AssistedFactory(taskExecutorProvider, sendTypingTaskProvider);
  }
}
