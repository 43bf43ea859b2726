/*
 * Implements the per-room factory interface by pairing a caller-given room id with a task executor
 * and a send-typing task, both taken from the injected providers at create time.
 */
package org.matrix.android.sdk.internal.session.room.typing;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.typing.TypingService;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultTypingService_AssistedFactory implements DefaultTypingService.Factory {
  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<SendTypingTask> sendTypingTask;

  @Inject
  public DefaultTypingService_AssistedFactory(Provider<TaskExecutor> taskExecutor,
      Provider<SendTypingTask> sendTypingTask) {
    this.taskExecutor = taskExecutor;
    this.sendTypingTask = sendTypingTask;
  }

  @Override
  public TypingService create(String roomId) {
    // The providers are read inside create, not in the constructor, so each room's service gets
    // whatever the providers yield at that moment.
    return new DefaultTypingService(roomId, taskExecutor.get(), sendTypingTask.get());
  }
}
