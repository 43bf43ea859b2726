/*
 * Supplies a PushersAPI to Dagger by calling the companion object's providesPushersAPI on
 * PushersModule. Each get call pulls a Retrofit from the stored provider, and the factory caches
 * nothing itself. The result passes a non-null check before it is returned.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushersModule_Companion_ProvidesPushersAPIFactory implements Factory<PushersAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_Companion_ProvidesPushersAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushersAPI get() {
    return providesPushersAPI(retrofitProvider.get());
  }

  public static PushersModule_Companion_ProvidesPushersAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_Companion_ProvidesPushersAPIFactory(retrofitProvider);
  }

  /**
   * Can be called without a factory instance. If the companion method returns null, checkNotNull
   * throws a NullPointerException with the message below.
   */
  public static PushersAPI providesPushersAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        PushersModule.Companion.providesPushersAPI(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
