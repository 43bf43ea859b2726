/*
 * Creates one UploadsService per room id by building an UploadsTimeline from freshly resolved
 * dependencies. It stores providers rather than values, so each createUploadTimeline call asks the
 * executor, uploads-task and crypto-service providers again.
 */
package app.matrix.timeline.upload;

import org.matrix.android.sdk.api.session.crypto.CryptoService;
import app.api.session.room.uploads.UploadsService;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import javax.inject.Provider;

public final class UploadTimelineTaskProvider implements UploadsTimeline.UploadsServiceFactory {

  public final Provider<TaskExecutor> taskExecutor;
  public final Provider<GetUploadsTask> getUploadsTask;
  public final Provider<CryptoService> cryptoService;

  public UploadTimelineTaskProvider(Provider<TaskExecutor> taskExecutor,
          Provider<GetUploadsTask> getUploadsTask,
          Provider<CryptoService> cryptoService) {
    this.taskExecutor = taskExecutor;
    this.getUploadsTask = getUploadsTask;
    this.cryptoService = cryptoService;
  }

  @Override
  public UploadsService createUploadTimeline(String roomId) {
    // Providers are asked in argument order, and the room id is forwarded as given.
    return new UploadsTimeline(roomId, taskExecutor.get(), getUploadsTask.get(), cryptoService.get());
  }
}
