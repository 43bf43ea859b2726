/*
 * Supplies SignOutApi to Dagger by resolving Retrofit and passing it to
 * CryptoSessionInfoProvider.provideSignOutApi.
 */
package app.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SignOutApiFactory implements Factory<SignOutApi> {

  public final Provider<Retrofit> retrofitProvider;

  public SignOutApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignOutApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static SignOutApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SignOutApiFactory(retrofitProvider);
  }

  public static SignOutApi newInstance(Retrofit retrofit) {
    // A null result from provideSignOutApi makes checkNotNull throw a NullPointerException with
    // this message instead of injecting null.
    return Preconditions.checkNotNull(
        CryptoSessionInfoProvider.provideSignOutApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
