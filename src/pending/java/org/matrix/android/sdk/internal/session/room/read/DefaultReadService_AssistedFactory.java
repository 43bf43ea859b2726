/*
 * Builds a read service for one room by pairing the room id given by the caller with dependencies
 * taken from injected providers. The constructor only stores the providers. Nothing is resolved
 * until create runs, and each create call invokes get on all five providers once.
 */
package org.matrix.android.sdk.internal.session.room.read;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.read.ReadService;
import org.matrix.android.sdk.internal.database.mapper.ReadReceiptsSummaryMapper;
import org.matrix.android.sdk.internal.di.SessionDatabase;
import org.matrix.android.sdk.internal.di.UserId;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultReadService_AssistedFactory implements DefaultReadService.Factory {
  private final Provider<Monarchy> monarchy;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<SetReadMarkersTask> setReadMarkersTask;

  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper;

  private final Provider<String> userId;

  @Inject
  public DefaultReadService_AssistedFactory(@SessionDatabase Provider<Monarchy> monarchy,
      Provider<TaskExecutor> taskExecutor, Provider<SetReadMarkersTask> setReadMarkersTask,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper,
      @UserId Provider<String> userId) {
    this.monarchy = monarchy;
    this.taskExecutor = taskExecutor;
    this.setReadMarkersTask = setReadMarkersTask;
    this.readReceiptsSummaryMapper = readReceiptsSummaryMapper;
    this.userId = userId;
  }

  @Override
  public ReadService create(String roomId) {
    // The arguments must stay in the order DefaultReadService's constructor declares. Only roomId
    // comes from the caller; every other value is read from its provider at the moment of this
    // call.
    return new DefaultReadService(roomId, monarchy.get(), taskExecutor.get(), setReadMarkersTask.get(), readReceiptsSummaryMapper.get(), userId.get());
  }
}
