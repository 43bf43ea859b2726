/*
 * Supplies the tags-service assisted factory to Dagger from providers of a task executor, an
 * add-tag task and a delete-tag task. get() passes those provider objects, not their values, to
 * newInstance, which builds a DefaultTagsService_AssistedFactory around them. That factory then
 * reads the providers each time it creates a service for a room.
 */
package org.matrix.android.sdk.internal.session.room.tags;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultTagsService_AssistedFactory_Factory implements Factory<DefaultTagsService_AssistedFactory> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<AddTagToRoomTask> addTagToRoomTaskProvider;

  private final Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider;

  public DefaultTagsService_AssistedFactory_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<AddTagToRoomTask> addTagToRoomTaskProvider,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.addTagToRoomTaskProvider = addTagToRoomTaskProvider;
    this.deleteTagFromRoomTaskProvider = deleteTagFromRoomTaskProvider;
  }

  @Override
  public DefaultTagsService_AssistedFactory get() {
    // No provider is read here, so building the assisted factory resolves none of the three
    // dependencies, and each call returns a new assisted factory.
    return newInstance(taskExecutorProvider, addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }

  public static DefaultTagsService_AssistedFactory_Factory create(
      Provider<TaskExecutor> taskExecutorProvider, Provider<AddTagToRoomTask> addTagToRoomTaskProvider,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    return new DefaultTagsService_AssistedFactory_Factory(taskExecutorProvider, addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }

  public static DefaultTagsService_AssistedFactory newInstance(
      Provider<TaskExecutor> taskExecutorProvider, Provider<AddTagToRoomTask> addTagToRoomTaskProvider,
      Provider<DeleteTagFromRoomTask> deleteTagFromRoomTaskProvider) {
    return new DefaultTagsService_AssistedFactory(taskExecutorProvider, addTagToRoomTaskProvider, deleteTagFromRoomTaskProvider);
  }
}
