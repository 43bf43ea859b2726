package app.matrix.timeline.room;

import app.api.session.room.typing.TypingNotifier;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import javax.inject.Provider;

/**
 * Creates one TypingNotifier per room. The executor and send-typing-task providers stay unresolved
 * until create is called, so each room's TypingTimeline receives whatever those providers supply
 * at that moment.
 */
public final class TypingTimelineFactory implements TypingTimeline.TypingServiceFactory {

  public final Provider<TaskExecutor> taskExecutor;

  public final Provider<SendTypingTask> sendTypingTask;

  public TypingTimelineFactory(Provider<TaskExecutor> taskExecutor,
          Provider<SendTypingTask> sendTypingTask) {
    this.taskExecutor = taskExecutor;
    this.sendTypingTask = sendTypingTask;
  }

  @Override
  public TypingNotifier create(String roomId) {
    // roomId is forwarded exactly as given; nothing here checks it.
    return new TypingTimeline(roomId, taskExecutor.get(), sendTypingTask.get());
  }
}
