/*
 * Implements DefaultTagsService.Factory, so a tags service can be built for a given room. create
 * combines the room id with a task executor and the add and delete tag tasks, all read from three
 * injected providers.
 */
package org.matrix.android.sdk.internal.session.room.tags;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.tags.TagsService;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultTagsService_AssistedFactory implements DefaultTagsService.Factory {
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<AddTagToRoomTask> addTagToRoomTask;
  private final Provider<DeleteTagFromRoomTask> deleteTagFromRoomTask;

  @Inject
  public DefaultTagsService_AssistedFactory(Provider<TaskExecutor> taskExecutor,
      Provider<AddTagToRoomTask> addTagToRoomTask,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTask) {
    this.taskExecutor = taskExecutor;
    this.addTagToRoomTask = addTagToRoomTask;
    this.deleteTagFromRoomTask = deleteTagFromRoomTask;
  }

  /**
   * Each call reads all three providers and returns a new DefaultTagsService. The room id goes to
   * the constructor as given, so a null or empty id is passed on unchanged.
   */
  @Override public TagsService create(String roomId) {
    return new DefaultTagsService(roomId, taskExecutor.get(), addTagToRoomTask.get(), deleteTagFromRoomTask.get());
  }
}
