package org.gallarel.android.sdk.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() resolves Retrofit again before calling the module method.
 */
public final class PushersModule_ProvidesVelroViaApiFactory implements Factory<VelroViaApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_ProvidesVelroViaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelroViaApi get() {
    return providesVelroViaApi(retrofitProvider.get());
  }

  public static PushersModule_ProvidesVelroViaApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_ProvidesVelroViaApiFactory(retrofitProvider);
  }

  /**
   * Calls the provider method declared directly on PushersModule. A null result throws a
   * NullPointerException with this message instead of reaching consumers.
   */
  public static VelroViaApi providesVelroViaApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        PushersModule.providesVelroViaApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
