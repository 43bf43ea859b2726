/*
 * Produces an AccountApi from the injected Retrofit by calling AccountModule.provideAccountApi,
 * and throws NullPointerException instead of passing a null API on.
 */
package app.di.providers.account;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountApiFactory implements Factory<AccountApi> {
  public final Provider<Retrofit> retrofitProvider;

  public AccountApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    // The Retrofit provider is consulted on each call, so whether one Retrofit is reused depends
    // on how that provider is scoped.
    return provideAccountApi(retrofitProvider.get());
  }

  public static AccountApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AccountApiFactory(retrofitProvider);
  }

  public static AccountApi provideAccountApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(AccountModule.provideAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
