/*
 * Builds the push rule assisted factory for injection. get() hands the three stored providers to
 * newInstance unresolved, so the task, Monarchy and executor are fetched only when the resulting
 * factory's create(str) runs, once per service built. Two get() calls yield two assisted factories
 * sharing the same providers.
 */
package org.matrix.android.sdk.internal.session.room.notification;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

/**
 * Supplies the assisted factory itself, not the push rule service.
 */
public final class DefaultRoomPushRuleService_AssistedFactory_Factory implements Factory<DefaultRoomPushRuleService_AssistedFactory> {
  private final Provider<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public DefaultRoomPushRuleService_AssistedFactory_Factory(
      Provider<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
    this.setRoomNotificationStateTaskProvider = setRoomNotificationStateTaskProvider;
    this.monarchyProvider = monarchyProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultRoomPushRuleService_AssistedFactory get() {
    // Passes the providers, not their values. Dependencies are therefore resolved later, on each
    // create() call, rather than here.
    return newInstance(setRoomNotificationStateTaskProvider, monarchyProvider, taskExecutorProvider);
  }

  /**
   * Static equivalent of the constructor; no provider is queried here either.
   */
  public static DefaultRoomPushRuleService_AssistedFactory_Factory create(
      Provider<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultRoomPushRuleService_AssistedFactory_Factory(setRoomNotificationStateTaskProvider, monarchyProvider, taskExecutorProvider);
  }

  /**
   * Takes providers rather than values, unlike the task factories' newInstance methods, because
   * the assisted factory defers each lookup to create().
   */
  public static DefaultRoomPushRuleService_AssistedFactory newInstance(
      Provider<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
    // Argument order follows the assisted factory's constructor; the three generic types differ,
    // so a swap fails to compile.
    return new DefaultRoomPushRuleService_AssistedFactory(setRoomNotificationStateTaskProvider, monarchyProvider, taskExecutorProvider);
  }
}
