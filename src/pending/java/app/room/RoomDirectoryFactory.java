/*
 * Assembles a RoomDirectory from three injected parts: a PublicRoomTask, a ThirdPartyProtocolsTask
 * and a TaskExecutor. The constructor and create only store the providers. The work happens in
 * get(), which resolves all three and passes them to newInstance, and newInstance calls the
 * RoomDirectory constructor. No instance is kept, so each get() yields a new RoomDirectory.
 */
package app.room;

import app.room.sync.PublicRoomTask;
import app.room.sync.ThirdPartyProtocolsTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomDirectoryFactory implements Factory<RoomDirectory> {
  public final Provider<PublicRoomTask> publicRoomTaskProvider;

  public final Provider<ThirdPartyProtocolsTask> thirdPartyProtocolsTaskProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * The parameter names carry a get prefix that the stored fields drop. Each parameter maps to one
   * field, in the order listed.
   */
  public RoomDirectoryFactory(Provider<PublicRoomTask> getPublicRoomTaskProvider,
      Provider<ThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.publicRoomTaskProvider = getPublicRoomTaskProvider;
    this.thirdPartyProtocolsTaskProvider = getThirdPartyProtocolsTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public RoomDirectory get() {
    return newInstance(publicRoomTaskProvider.get(), thirdPartyProtocolsTaskProvider.get(), taskExecutorProvider.get());
  }

  public static RoomDirectoryFactory create(Provider<PublicRoomTask> getPublicRoomTaskProvider,
      Provider<ThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new RoomDirectoryFactory(getPublicRoomTaskProvider, getThirdPartyProtocolsTaskProvider, taskExecutorProvider);
  }

  public static RoomDirectory newInstance(PublicRoomTask getPublicRoomTask,
      ThirdPartyProtocolsTask getThirdPartyProtocolsTask, TaskExecutor taskExecutor) {
    return new RoomDirectory(getPublicRoomTask, getThirdPartyProtocolsTask, taskExecutor);
  }
}
