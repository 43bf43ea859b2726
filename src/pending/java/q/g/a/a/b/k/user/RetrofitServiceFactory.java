/*
 * Turns a Retrofit instance into a RetrofitService by delegating to
 * RetrofitServiceProvider.provideService, resolving the Retrofit provider again on each get.
 */
package q.g.a.a.b.k.user;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<RetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return provideService(retrofitProvider.get());
  }

  public static RetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(retrofitProvider);
  }

  public static RetrofitService provideService(Retrofit retrofit) {
    // A null from the provider method becomes a NullPointerException carrying this message instead
    // of a null injection.
    return Preconditions.checkNotNull(RetrofitServiceProvider.provideService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
