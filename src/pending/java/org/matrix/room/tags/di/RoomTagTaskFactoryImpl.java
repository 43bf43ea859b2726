/*
 * Implements RoomTagTaskFactory: createTask binds a room id into a new RoomTagTaskImpl, together
 * with a TaskExecutor and the add-tag and delete-tag tasks drawn from the stored providers.
 */
package org.matrix.room.tags.di;

import app.chat.client.sdk.api.features.room.tags.RoomTagTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import javax.inject.Provider;

/**
 *
 *  create a Task to add/delete tag to/from a room, from a room_id
 *
 *  backed by {@link TaskExecutor}, {@link AddTagToRoomTask} and {@link DeleteTagFromRoomTask}
 */
public final class RoomTagTaskFactoryImpl implements RoomTagTaskImpl.RoomTagTaskFactory {
  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<AddTagToRoomTask> addTagToRoomTaskProvider;

  public final Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider;

  public RoomTagTaskFactoryImpl(Provider<TaskExecutor> taskExecutorProvider,
      Provider<AddTagToRoomTask> addTagToRoomTaskProvider,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.addTagToRoomTaskProvider = addTagToRoomTaskProvider;
    this.deleteTagFromRoomTaskProvider = deleteTagFromRoomTaskProvider;
  }

  /**
   * All three providers are resolved on each call, so tasks created for different rooms receive
   * whatever instances the providers hand out at that time; roomId is passed through without
   * checks.
   */
  @Override
  public RoomTagTask createTask(String roomId) {
      return new RoomTagTaskImpl(roomId, taskExecutorProvider.get(), addTagToRoomTaskProvider.get(), deleteTagFromRoomTaskProvider.get());
  }
}
