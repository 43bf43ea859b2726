/*
 * Turns a Retrofit instance into a PushersApi by delegating to PushApiModule.providePushersApi,
 * fetching the Retrofit from its provider on each get() call.
 */
package app.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PushersApiFactory implements Factory<PushersApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PushersApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushersApi get() {
    return provideApi(retrofitProvider.get());
  }

  public static PushersApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PushersApiFactory(retrofitProvider);
  }

  public static PushersApi provideApi(Retrofit retrofit) {
    // A null result from the module method becomes a NullPointerException carrying this message
    // instead of reaching callers.
    return Preconditions.checkNotNull(PushApiModule.providePushersApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
