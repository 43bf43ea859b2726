/*
 * Supplies UserAccountDataSyncHandler objects from five providers kept in final fields. The get()
 * method resolves each provider and passes the objects to newInstance, which calls the handler's
 * constructor with the same argument order. Callers that already hold the five objects can call
 * newInstance directly and skip the providers.
 */
package org.matrix.android.sdk.internal.session.sync;

import com.squareup.moshi.Moshi;
import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.session.user.accountdata.DirectChatsHelper;
import org.matrix.android.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;

/**
 * Builds a UserAccountDataSyncHandler. Each get() returns a new handler rather than a shared one.
 */
public final class UserAccountDataSyncHandler_Factory implements Factory<UserAccountDataSyncHandler> {
  /**
   * These final fields are set once in the constructor and are the factory's only state, so one
   * factory can serve any number of get() calls.
   */
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<String> userIdProvider;

  private final Provider<DirectChatsHelper> directChatsHelperProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  /**
   * Stores each provider without calling it, so building the factory has no side effects and
   * cannot fail on a dependency that cannot be resolved yet.
   */
  public UserAccountDataSyncHandler_Factory(Provider<Monarchy> monarchyProvider,
      Provider<String> userIdProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<Moshi> moshiProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider) {
    this.monarchyProvider = monarchyProvider;
    this.userIdProvider = userIdProvider;
    this.directChatsHelperProvider = directChatsHelperProvider;
    this.moshiProvider = moshiProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
  }

  @Override
  public UserAccountDataSyncHandler get() {
    // Providers are resolved in constructor order on every call. userId comes from a plain String
    // provider, so any String binding would compile here; a wrong one only shows up at runtime.
    return newInstance(monarchyProvider.get(), userIdProvider.get(), directChatsHelperProvider.get(), moshiProvider.get(), updateUserAccountDataTaskProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; nothing is resolved until
   * get() runs on the returned factory.
   */
  public static UserAccountDataSyncHandler_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<String> userIdProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<Moshi> moshiProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider) {
    return new UserAccountDataSyncHandler_Factory(monarchyProvider, userIdProvider, directChatsHelperProvider, moshiProvider, updateUserAccountDataTaskProvider);
  }

  /**
   * Takes objects that are already resolved, so no provider is involved; get() calls this after
   * resolving all five providers.
   */
  public static UserAccountDataSyncHandler newInstance(Monarchy monarchy, String userId,
      DirectChatsHelper directChatsHelper, Moshi moshi,
      UpdateUserAccountDataTask updateUserAccountDataTask) {
    return new UserAccountDataSyncHandler(monarchy, userId, directChatsHelper, moshi, updateUserAccountDataTask);
  }
}
