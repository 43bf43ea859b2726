/*
 * Builds RoomTagTaskFactoryImpl objects for dependency injection by handing over the three
 * providers unresolved, so the TaskExecutor and the tag tasks are fetched only later, when
 * createTask runs for a room.
 */
package org.matrix.room.tags.di;

import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomTagTaskFactoryImplFactory implements Factory<RoomTagTaskFactoryImpl> {
  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<AddTagToRoomTask> addTagToRoomTaskProvider;

  public final Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider;

  public RoomTagTaskFactoryImplFactory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<AddTagToRoomTask> addTagToRoomTaskProvider,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.addTagToRoomTaskProvider = addTagToRoomTaskProvider;
    this.deleteTagFromRoomTaskProvider = deleteTagFromRoomTaskProvider;
  }

  /**
   * Returns a new RoomTagTaskFactoryImpl on each call, but all of them share the same three
   * provider objects.
   */
  @Override
  public RoomTagTaskFactoryImpl get() {
    // Because providers are passed rather than values, no TaskExecutor or tag task is fetched
    // until a room task is requested.
    return newInstance(taskExecutorProvider, addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }

  public static RoomTagTaskFactoryImplFactory create(Provider<TaskExecutor> taskExecutorProvider,
      Provider<AddTagToRoomTask> addTagToRoomTaskProvider,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    return new RoomTagTaskFactoryImplFactory(taskExecutorProvider, addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }

  /**
   * Arguments go to RoomTagTaskFactoryImpl's constructor in the same order: executor, add task,
   * delete task.
   */
  public static RoomTagTaskFactoryImpl newInstance(Provider<TaskExecutor> taskExecutor,
      Provider<AddTagToRoomTask> addTagToRoomTask,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTask) {
    return new RoomTagTaskFactoryImpl(taskExecutor, addTagToRoomTask, deleteTagFromRoomTask);
  }
}
