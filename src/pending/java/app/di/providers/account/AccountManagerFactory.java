/*
 * Assembles an AccountManager from a ChangePasswordTask, a DeactivateAccountTask and a
 * TaskExecutor, each taken from its own provider when get() runs. The static create method and the
 * public constructor build the same factory. provideAccountManager builds the manager from values
 * already resolved and, unlike the module-backed factories, does no null check on its result,
 * because a constructor cannot return null.
 */
package app.di.providers.account;

import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountManagerFactory implements Factory<AccountManager> {
  public final Provider<ChangePasswordTask> changePasswordTaskProvider;

  public final Provider<DeactivateAccountTask> deactivateAccountTaskProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  public AccountManagerFactory(Provider<ChangePasswordTask> changePasswordTaskProvider,
      Provider<DeactivateAccountTask> deactivateAccountTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.changePasswordTaskProvider = changePasswordTaskProvider;
    this.deactivateAccountTaskProvider = deactivateAccountTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public AccountManager get() {
    // Java evaluates arguments left to right, so the three providers are asked in parameter order,
    // and each get() builds a new AccountManager.
    return provideAccountManager(changePasswordTaskProvider.get(), deactivateAccountTaskProvider.get(), taskExecutorProvider.get());
  }

  public static AccountManagerFactory create(
      Provider<ChangePasswordTask> changePasswordTaskProvider,
      Provider<DeactivateAccountTask> deactivateAccountTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new AccountManagerFactory(changePasswordTaskProvider, deactivateAccountTaskProvider, taskExecutorProvider);
  }

  public static AccountManager provideAccountManager(ChangePasswordTask changePasswordTask,
      DeactivateAccountTask deactivateAccountTask, TaskExecutor taskExecutor) {
    return new AccountManager(changePasswordTask, deactivateAccountTask, taskExecutor);
  }
}
