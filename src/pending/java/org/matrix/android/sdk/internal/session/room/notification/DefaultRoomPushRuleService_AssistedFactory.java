/*
 * Creates a new RoomPushRuleService on each create() call by pairing the caller's str with a
 * SetRoomNotificationStateTask, Monarchy and TaskExecutor taken from providers at that moment, so
 * building this factory resolves no dependency.
 */
package org.matrix.android.sdk.internal.session.room.notification;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.notification.RoomPushRuleService;
import org.matrix.android.sdk.internal.di.SessionDatabase;
import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Implements DefaultRoomPushRuleService.Factory. Callers pass str at runtime, and the remaining
 * dependencies come from injection.
 */
public final class DefaultRoomPushRuleService_AssistedFactory implements DefaultRoomPushRuleService.Factory {
  private final Provider<SetRoomNotificationStateTask> setRoomNotificationStateTask;

  private final Provider<Monarchy> monarchy;

  private final Provider<TaskExecutor> taskExecutor;

  @Inject
  public DefaultRoomPushRuleService_AssistedFactory(
      Provider<SetRoomNotificationStateTask> setRoomNotificationStateTask,
      @SessionDatabase Provider<Monarchy> monarchy, Provider<TaskExecutor> taskExecutor) {
    this.setRoomNotificationStateTask = setRoomNotificationStateTask;
    this.monarchy = monarchy;
    this.taskExecutor = taskExecutor;
  }

  @Override
  public RoomPushRuleService create(String str) {
    // Each create() asks all three providers again, in this order; str is passed through
    // unchecked, so a null reaches the service constructor as is.
    SetRoomNotificationStateTask setRoomNotificationStateTask = this.setRoomNotificationStateTask.get();
    Monarchy monarchy = this.monarchy.get();
    TaskExecutor taskExecutor = this.taskExecutor.get();
    return new DefaultRoomPushRuleService(str, setRoomNotificationStateTask, monarchy, taskExecutor);
  }
}
