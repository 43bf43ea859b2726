/*
 * Builds DefaultAccountService instances and holds one provider for each constructor dependency:
 * the change-password task, the deactivate-account task and the task executor. get() resolves all
 * three providers and forwards them to newInstance, which calls the constructor. create() is the
 * static entry point that wires the factory to its providers.
 */
package org.matrix.android.sdk.internal.session.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultAccountService_Factory implements Factory<DefaultAccountService> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<ChangePasswordTask> changePasswordTaskProvider;

  private final Provider<DeactivateAccountTask> deactivateAccountTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultAccountService_Factory(Provider<ChangePasswordTask> changePasswordTaskProvider,
      Provider<DeactivateAccountTask> deactivateAccountTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.changePasswordTaskProvider = changePasswordTaskProvider;
    this.deactivateAccountTaskProvider = deactivateAccountTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultAccountService get() {
    // Providers are resolved from left to right in constructor argument order, and each call
    // builds a new DefaultAccountService; nothing is cached here.
    return newInstance(changePasswordTaskProvider.get(), deactivateAccountTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultAccountService_Factory create(
      Provider<ChangePasswordTask> changePasswordTaskProvider,
      Provider<DeactivateAccountTask> deactivateAccountTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultAccountService_Factory(changePasswordTaskProvider, deactivateAccountTaskProvider, taskExecutorProvider);
  }

  /**
   * Skips the providers, so code that already holds the three dependencies can build the service
   * directly.
   */
  public static DefaultAccountService newInstance(ChangePasswordTask changePasswordTask,
      DeactivateAccountTask deactivateAccountTask, TaskExecutor taskExecutor) {
    return new DefaultAccountService(changePasswordTask, deactivateAccountTask, taskExecutor);
  }
}
