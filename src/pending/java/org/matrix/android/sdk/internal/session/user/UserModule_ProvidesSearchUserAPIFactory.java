/*
 * Supplies SearchUserAPI by handing the Retrofit instance from its provider to the static
 * UserModule.providesSearchUserAPI method, making a new call on each get().
 */
package org.matrix.android.sdk.internal.session.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvidesSearchUserAPIFactory implements Factory<SearchUserAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvidesSearchUserAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchUserAPI get() {
    return providesSearchUserAPI(retrofitProvider.get());
  }

  public static UserModule_ProvidesSearchUserAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvidesSearchUserAPIFactory(retrofitProvider);
  }

  /**
   * A null from the module method fails here with a NullPointerException instead of reaching the
   * code that injects it.
   */
  public static SearchUserAPI providesSearchUserAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(UserModule.providesSearchUserAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
