/*
 * Supplies the SearchUserAPI binding by passing a Retrofit instance from its provider to the
 * companion-object method UserModule.Companion.providesSearchUserAPI, once per get() call.
 */
package org.matrix.android.sdk.internal.session.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_Companion_ProvidesSearchUserAPIFactory implements Factory<SearchUserAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public UserModule_Companion_ProvidesSearchUserAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchUserAPI get() {
    return providesSearchUserAPI(retrofitProvider.get());
  }

  public static UserModule_Companion_ProvidesSearchUserAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_Companion_ProvidesSearchUserAPIFactory(retrofitProvider);
  }

  /**
   * checkNotNull turns a null result from the module method into a NullPointerException with the
   * given message, so consumers never receive a null API.
   */
  public static SearchUserAPI providesSearchUserAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(UserModule.Companion.providesSearchUserAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
