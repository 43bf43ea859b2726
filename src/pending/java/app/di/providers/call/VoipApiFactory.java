/*
 * Produces a VoipApi from the injected Retrofit through VoipModule.provideVoipApi, and throws
 * NullPointerException with the quoted message if the module returns null.
 */
package app.di.providers.call;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VoipApiFactory implements Factory<VoipApi> {
  public final Provider<Retrofit> retrofitProvider;

  public VoipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoipApi get() {
    // Retrofit is fetched from its provider on every call; this class holds no instance of its
    // own.
    return provideVoipApi(retrofitProvider.get());
  }

  public static VoipApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new VoipApiFactory(retrofitProvider);
  }

  public static VoipApi provideVoipApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(VoipModule.provideVoipApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
