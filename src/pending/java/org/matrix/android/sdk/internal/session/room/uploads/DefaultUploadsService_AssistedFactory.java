/*
 * Creates one UploadsService per room. create combines the given room id with a task executor, a
 * get-uploads task and a crypto service, each pulled from its provider only when create is called.
 */
package org.matrix.android.sdk.internal.session.room.uploads;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.crypto.CryptoService;
import org.matrix.android.sdk.api.session.room.uploads.UploadsService;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultUploadsService_AssistedFactory implements DefaultUploadsService.Factory {
  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<GetUploadsTask> getUploadsTask;

  private final Provider<CryptoService> cryptoService;

  @Inject
  public DefaultUploadsService_AssistedFactory(Provider<TaskExecutor> taskExecutor,
      Provider<GetUploadsTask> getUploadsTask, Provider<CryptoService> cryptoService) {
    this.taskExecutor = taskExecutor;
    this.getUploadsTask = getUploadsTask;
    this.cryptoService = cryptoService;
  }

  @Override
  public UploadsService create(String roomId) {
    // The argument order follows DefaultUploadsService's constructor: room id first, then the
    // three resolved dependencies.
    return new DefaultUploadsService(roomId, taskExecutor.get(), getUploadsTask.get(), cryptoService.get());
  }
}
