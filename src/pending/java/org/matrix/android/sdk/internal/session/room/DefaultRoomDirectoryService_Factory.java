/*
 * Builds DefaultRoomDirectoryService objects for Dagger from three javax.inject providers: the
 * public-room task, the third-party-protocols task and the task executor. The providers are stored
 * once at construction. Each get() takes one value from each provider and passes them to
 * newInstance, which calls the service constructor.
 */
package org.matrix.android.sdk.internal.session.room;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.room.directory.GetPublicRoomTask;
import org.matrix.android.sdk.internal.session.room.directory.GetThirdPartyProtocolsTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultRoomDirectoryService_Factory implements Factory<DefaultRoomDirectoryService> {
  private final Provider<GetPublicRoomTask> getPublicRoomTaskProvider;

  private final Provider<GetThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultRoomDirectoryService_Factory(
      Provider<GetPublicRoomTask> getPublicRoomTaskProvider,
      Provider<GetThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.getPublicRoomTaskProvider = getPublicRoomTaskProvider;
    this.getThirdPartyProtocolsTaskProvider = getThirdPartyProtocolsTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultRoomDirectoryService get() {
    // Java evaluates arguments left to right, so the three providers are asked in this order. A
    // new service object is built on every call, whatever the providers themselves return.
    return newInstance(getPublicRoomTaskProvider.get(), getThirdPartyProtocolsTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultRoomDirectoryService_Factory create(
      Provider<GetPublicRoomTask> getPublicRoomTaskProvider,
      Provider<GetThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultRoomDirectoryService_Factory(getPublicRoomTaskProvider, getThirdPartyProtocolsTaskProvider, taskExecutorProvider);
  }

  public static DefaultRoomDirectoryService newInstance(GetPublicRoomTask getPublicRoomTask,
      GetThirdPartyProtocolsTask getThirdPartyProtocolsTask, TaskExecutor taskExecutor) {
    // This lets code that already holds the three values build the service without providers. The
    // argument order must match the DefaultRoomDirectoryService constructor.
    return new DefaultRoomDirectoryService(getPublicRoomTask, getThirdPartyProtocolsTask, taskExecutor);
  }
}
