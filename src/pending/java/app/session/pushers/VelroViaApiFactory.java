package app.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies VelroViaApi by calling PushApiModule with the provided Retrofit. The module is called
 * again on every get().
 */
public final class VelroViaApiFactory implements Factory<VelroViaApi> {
  public final Provider<Retrofit> retrofitProvider;

  public VelroViaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelroViaApi get() {
    return provideApi(retrofitProvider.get());
  }

  public static VelroViaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new VelroViaApiFactory(retrofitProvider);
  }

  public static VelroViaApi provideApi(Retrofit retrofit) {
    // A null from the module fails here with NullPointerException instead of reaching injected
    // code.
    return Preconditions.checkNotNull(PushApiModule.provideVelroViaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
