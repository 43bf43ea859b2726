/*
 * Supplies the per-room TypingTimelineFactory to Dagger. Unlike most factories here, get hands
 * over the two Provider objects themselves rather than their values. The task executor and
 * send-typing task are therefore not resolved until TypingTimelineFactory.create runs for a room.
 * Each get call builds a new TypingTimelineFactory around the same two providers.
 */
package app.matrix.timeline.room;

import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TypingTimelineFactoryProvider implements Factory<TypingTimelineFactory> {

  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<SendTypingTask> sendTypingTaskProvider;

  public TypingTimelineFactoryProvider(Provider<TaskExecutor> taskExecutorProvider,
          Provider<SendTypingTask> sendTypingTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendTypingTaskProvider = sendTypingTaskProvider;
  }

  @Override
  public TypingTimelineFactory get() {
    // No provider is asked here. Passing the providers rather than their values matches the
    // TypingTimelineFactory constructor and defers resolution to each create(roomId) call.
    return newInstance(taskExecutorProvider, sendTypingTaskProvider);
  }

  public static TypingTimelineFactoryProvider create(Provider<TaskExecutor> taskExecutorProvider,
          Provider<SendTypingTask> sendTypingTaskProvider) {
    return new TypingTimelineFactoryProvider(taskExecutorProvider, sendTypingTaskProvider);
  }

  /** Proxies {@link TypingTimelineFactory#TypingTimelineFactory(Provider, Provider)}. */
  public static TypingTimelineFactory newInstance(Provider<TaskExecutor> taskExecutor,
          Provider<SendTypingTask> sendTypingTask) {
    return new TypingTimelineFactory(taskExecutor, sendTypingTask);
  }
}
