/*
 * Supplies the VoipApi from a Retrofit instance by calling the static CallModule method directly,
 * with a non-null check on the result.
 */
package org.matrix.android.sdk.internal.session.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CallModule_ProvidesVoipApiFactory implements Factory<VoipApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CallModule_ProvidesVoipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoipApi get() {
    // Retrofit is fetched again on each call.
    return providesVoipApi(retrofitProvider.get());
  }

  public static CallModule_ProvidesVoipApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CallModule_ProvidesVoipApiFactory(retrofitProvider);
  }

  public static VoipApi providesVoipApi(Retrofit retrofit) {
    // A null from the module method surfaces here as a NullPointerException, never as a null
    // VoipApi.
    return Preconditions.checkNotNull(CallModule.providesVoipApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
