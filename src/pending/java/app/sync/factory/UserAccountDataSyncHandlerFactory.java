/*
 * Builds UserAccountDataSyncHandler from the Monarchy database wrapper, the user id, a
 * DirectChatsHelper, a value typed P and an UpdateUserAccountDataTask. The result is the
 * account-data input of SyncResponseHandlerFactory.
 */
package app.sync.factory;

import app.messenger.client.sdk.internal.session.user.accountdata.DirectChatsHelper;
import app.messenger.client.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;
import dagger.internal.Factory;
import g.u.a.P;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;

public final class UserAccountDataSyncHandlerFactory implements Factory<UserAccountDataSyncHandler> {
  public final Provider<Monarchy> monarchyProvider;

  /**
   * This is a plain Provider<String>; only its argument position separates it from other string
   * sources.
   */
  public final Provider<String> userIdProvider;

  public final Provider<DirectChatsHelper> directChatsHelperProvider;

  /**
   * Its value has the single-letter type P and is forwarded to the handler constructor unchanged.
   */
  public final Provider<P> moshiProvider;

  public final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  public UserAccountDataSyncHandlerFactory(Provider<Monarchy> monarchyProvider,
      Provider<String> userIdProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<P> moshiProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider) {
    this.monarchyProvider = monarchyProvider;
    this.userIdProvider = userIdProvider;
    this.directChatsHelperProvider = directChatsHelperProvider;
    this.moshiProvider = moshiProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
  }

  @Override
  public UserAccountDataSyncHandler get() {
    // The five lookups run in the listed order before construction. Nothing is cached, so each
    // call resolves the dependencies afresh and returns a new handler.
    return newInstance(monarchyProvider.get(), userIdProvider.get(), directChatsHelperProvider.get(), moshiProvider.get(), updateUserAccountDataTaskProvider.get());
  }

  public static UserAccountDataSyncHandlerFactory create(
      Provider<Monarchy> monarchyProvider, Provider<String> userIdProvider,
      Provider<DirectChatsHelper> directChatsHelperProvider, Provider<P> moshiProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider) {
    return new UserAccountDataSyncHandlerFactory(monarchyProvider, userIdProvider, directChatsHelperProvider, moshiProvider, updateUserAccountDataTaskProvider);
  }

  public static UserAccountDataSyncHandler newInstance(Monarchy monarchy, String userId,
      DirectChatsHelper directChatsHelper, P moshi,
      UpdateUserAccountDataTask updateUserAccountDataTask) {
    // This hands the arguments to the constructor by position. Keep this list in step with the
    // constructor when the handler gains or loses a dependency.
    return new UserAccountDataSyncHandler(monarchy, userId, directChatsHelper, moshi, updateUserAccountDataTask);
  }
}
