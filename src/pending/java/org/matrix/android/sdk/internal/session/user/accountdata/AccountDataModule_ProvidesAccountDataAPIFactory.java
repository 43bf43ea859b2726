/*
 * Produces AccountDataAPI by calling the static AccountDataModule.providesAccountDataAPI with a
 * Retrofit taken from its provider on every get().
 */
package org.matrix.android.sdk.internal.session.user.accountdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountDataModule_ProvidesAccountDataAPIFactory implements Factory<AccountDataAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountDataModule_ProvidesAccountDataAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountDataAPI get() {
    return providesAccountDataAPI(retrofitProvider.get());
  }

  public static AccountDataModule_ProvidesAccountDataAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AccountDataModule_ProvidesAccountDataAPIFactory(retrofitProvider);
  }

  /**
   * The module's result is null-checked, so a null return throws a NullPointerException with this
   * message rather than being injected.
   */
  public static AccountDataAPI providesAccountDataAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(AccountDataModule.providesAccountDataAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
