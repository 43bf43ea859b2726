package org.gallarel.android.sdk.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() requests Retrofit again and calls the companion method once more.
 */
public final class PushersModule_Companion_ProvidesVelroViaApiFactory implements Factory<VelroViaApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_Companion_ProvidesVelroViaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelroViaApi get() {
    return providesVelroViaApi(retrofitProvider.get());
  }

  public static PushersModule_Companion_ProvidesVelroViaApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_Companion_ProvidesVelroViaApiFactory(retrofitProvider);
  }

  /**
   * Delegates to the provider method on the module's companion object. A null result throws a
   * NullPointerException with the message below instead of being injected.
   */
  public static VelroViaApi providesVelroViaApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        PushersModule.Companion.providesVelroViaApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
