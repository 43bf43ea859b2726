/*
 * Supplies the VoipApi by passing the provider's Retrofit instance to the CallModule companion
 * method and rejecting a null result. This factory caches no instance.
 */
package org.matrix.android.sdk.internal.session.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CallModule_Companion_ProvidesVoipApiFactory implements Factory<VoipApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CallModule_Companion_ProvidesVoipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoipApi get() {
    return providesVoipApi(retrofitProvider.get());
  }

  public static CallModule_Companion_ProvidesVoipApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CallModule_Companion_ProvidesVoipApiFactory(retrofitProvider);
  }

  public static VoipApi providesVoipApi(Retrofit retrofit) {
    // If CallModule.Companion.providesVoipApi returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(CallModule.Companion.providesVoipApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
