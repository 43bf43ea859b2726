/*
 * Builds ThreePidsTaskResult instances for Dagger from thirteen dependency providers. The
 * constructor or the static create method stores the providers. Each call to get() asks every
 * provider for a value and hands the thirteen values to newInstance, which passes them by position
 * to the ThreePidsTaskResult constructor. Nothing is cached here, so every get() call yields a new
 * ThreePidsTaskResult; whether the dependencies inside it are shared depends on each provider's
 * own binding.
 */
package app.profile.di;

import dagger.internal.Factory;
import app.content.di.FileUploader;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import app.util.CoroutineDispatchers;

public final class UserProfileFactory implements Factory<ThreePidsTaskResult> {
  /**
   * Providers are stored rather than resolved values, so each dependency is looked up only when
   * get() runs, not when the factory is built.
   */
  public final Provider<TaskExecutor> taskExecutorProvider;

  public final Provider<Monarchy> monarchyProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Supplies the OutgoingGossipingRequestManager that becomes the fourth constructor argument of
   * ThreePidsTaskResult.
   */
  public final Provider<OutgoingGossipingRequestManager> refreshUserThreePidsTaskProvider;

  public final Provider<RealmModel2> getProfileInfoTaskProvider;

  public final Provider<RoomDecryptor> setDisplayNameTaskProvider;

  public final Provider<SetAvatarUrlTask> setAvatarUrlTaskProvider;

  public final Provider<AddThreePidTask> addThreePidTaskProvider;

  public final Provider<RoomEncryptorsStore> validateSmsCodeTaskProvider;

  public final Provider<FinalizeAddingThreePidTask> finalizeAddingThreePidTaskProvider;

  public final Provider<DeleteThreePidTask> deleteThreePidTaskProvider;

  public final Provider<PendingThreePidMapper> pendingThreePidMapperProvider;

  public final Provider<FileUploader> fileUploaderProvider;

  /**
   * No provider is checked for null here; a null provider only fails, with a NullPointerException,
   * when get() calls it.
   */
  public UserProfileFactory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<OutgoingGossipingRequestManager> refreshUserThreePidsTaskProvider,
      Provider<RealmModel2> getProfileInfoTaskProvider,
      Provider<RoomDecryptor> setDisplayNameTaskProvider,
      Provider<SetAvatarUrlTask> setAvatarUrlTaskProvider,
      Provider<AddThreePidTask> addThreePidTaskProvider,
      Provider<RoomEncryptorsStore> validateSmsCodeTaskProvider,
      Provider<FinalizeAddingThreePidTask> finalizeAddingThreePidTaskProvider,
      Provider<DeleteThreePidTask> deleteThreePidTaskProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<FileUploader> fileUploaderProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.monarchyProvider = monarchyProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.refreshUserThreePidsTaskProvider = refreshUserThreePidsTaskProvider;
    this.getProfileInfoTaskProvider = getProfileInfoTaskProvider;
    this.setDisplayNameTaskProvider = setDisplayNameTaskProvider;
    this.setAvatarUrlTaskProvider = setAvatarUrlTaskProvider;
    this.addThreePidTaskProvider = addThreePidTaskProvider;
    this.validateSmsCodeTaskProvider = validateSmsCodeTaskProvider;
    this.finalizeAddingThreePidTaskProvider = finalizeAddingThreePidTaskProvider;
    this.deleteThreePidTaskProvider = deleteThreePidTaskProvider;
    this.pendingThreePidMapperProvider = pendingThreePidMapperProvider;
    this.fileUploaderProvider = fileUploaderProvider;
  }

  @Override
  public ThreePidsTaskResult get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // task executor first and file uploader last; if one throws, the later ones are not queried
    // and no instance is built.
    return newInstance(taskExecutorProvider.get(), monarchyProvider.get(), coroutineDispatchersProvider.get(), refreshUserThreePidsTaskProvider.get(), getProfileInfoTaskProvider.get(), setDisplayNameTaskProvider.get(), setAvatarUrlTaskProvider.get(), addThreePidTaskProvider.get(), validateSmsCodeTaskProvider.get(), finalizeAddingThreePidTaskProvider.get(), deleteThreePidTaskProvider.get(), pendingThreePidMapperProvider.get(), fileUploaderProvider.get());
  }

  /**
   * Same as the constructor: it adds no checks and returns a new factory on each call.
   */
  public static UserProfileFactory create(Provider<TaskExecutor> taskExecutorProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<OutgoingGossipingRequestManager> refreshUserThreePidsTaskProvider,
      Provider<RealmModel2> getProfileInfoTaskProvider,
      Provider<RoomDecryptor> setDisplayNameTaskProvider,
      Provider<SetAvatarUrlTask> setAvatarUrlTaskProvider,
      Provider<AddThreePidTask> addThreePidTaskProvider,
      Provider<RoomEncryptorsStore> validateSmsCodeTaskProvider,
      Provider<FinalizeAddingThreePidTask> finalizeAddingThreePidTaskProvider,
      Provider<DeleteThreePidTask> deleteThreePidTaskProvider,
      Provider<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider<FileUploader> fileUploaderProvider) {
    return new UserProfileFactory(taskExecutorProvider, monarchyProvider, coroutineDispatchersProvider, refreshUserThreePidsTaskProvider, getProfileInfoTaskProvider, setDisplayNameTaskProvider, setAvatarUrlTaskProvider, addThreePidTaskProvider, validateSmsCodeTaskProvider, finalizeAddingThreePidTaskProvider, deleteThreePidTaskProvider, pendingThreePidMapperProvider, fileUploaderProvider);
  }

  /**
   * All thirteen parameter types differ, so the compiler rejects a call with arguments in the
   * wrong order. A new dependency has to be added to the fields, the constructor, create, get()
   * and this method, in the same position in each.
   */
  public static ThreePidsTaskResult newInstance(TaskExecutor taskExecutor, Monarchy monarchy,
      CoroutineDispatchers coroutineDispatchers,
      OutgoingGossipingRequestManager refreshUserThreePidsTask,
      RealmModel2 getProfileInfoTask, RoomDecryptor setDisplayNameTask,
      SetAvatarUrlTask setAvatarUrlTask, AddThreePidTask addThreePidTask,
      RoomEncryptorsStore validateSmsCodeTask, FinalizeAddingThreePidTask finalizeAddingThreePidTask,
      DeleteThreePidTask deleteThreePidTask, PendingThreePidMapper pendingThreePidMapper,
      FileUploader fileUploader) {
    return new ThreePidsTaskResult(taskExecutor, monarchy, coroutineDispatchers, refreshUserThreePidsTask, getProfileInfoTask, setDisplayNameTask, setAvatarUrlTask, addThreePidTask, validateSmsCodeTask, finalizeAddingThreePidTask, deleteThreePidTask, pendingThreePidMapper, fileUploader);
  }
}
