/*
 * Supplies an AccountAPI by taking a Retrofit instance from its provider and passing it to the
 * AccountModule companion-object provider method, rejecting a null result. get() does this lookup
 * on every call and keeps no result of its own, so any sharing depends on what the provider and
 * module method return.
 */
package org.matrix.android.sdk.internal.session.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountModule_Companion_ProvidesAccountAPIFactory implements Factory<AccountAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountModule_Companion_ProvidesAccountAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountAPI get() {
    return providesAccountAPI(retrofitProvider.get());
  }

  public static AccountModule_Companion_ProvidesAccountAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AccountModule_Companion_ProvidesAccountAPIFactory(retrofitProvider);
  }

  public static AccountAPI providesAccountAPI(Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so injection sites never receive a null AccountAPI.
    return Preconditions.checkNotNull(AccountModule.Companion.providesAccountAPI(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
