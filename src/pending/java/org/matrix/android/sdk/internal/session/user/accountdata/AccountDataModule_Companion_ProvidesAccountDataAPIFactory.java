/*
 * Produces AccountDataAPI for injection. Each get() fetches a Retrofit from the stored provider
 * and passes it to AccountDataModule.Companion.providesAccountDataAPI, while create and the
 * constructor only store the provider.
 */
package org.matrix.android.sdk.internal.session.user.accountdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountDataModule_Companion_ProvidesAccountDataAPIFactory implements Factory<AccountDataAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountDataModule_Companion_ProvidesAccountDataAPIFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountDataAPI get() {
    return providesAccountDataAPI(retrofitProvider.get());
  }

  public static AccountDataModule_Companion_ProvidesAccountDataAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AccountDataModule_Companion_ProvidesAccountDataAPIFactory(retrofitProvider);
  }

  /**
   * Static, so callers that hold a Retrofit can build the API directly. checkNotNull throws a
   * NullPointerException with the message if the module returns null.
   */
  public static AccountDataAPI providesAccountDataAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(AccountDataModule.Companion.providesAccountDataAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
