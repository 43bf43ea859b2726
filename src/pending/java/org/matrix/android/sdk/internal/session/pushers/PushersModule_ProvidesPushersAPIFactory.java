/*
 * Supplies a PushersAPI to Dagger through the static PushersModule.providesPushersAPI. Each get
 * call obtains a Retrofit from the stored provider and keeps no instance itself. It mirrors the
 * companion-based factory but calls the module directly.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushersModule_ProvidesPushersAPIFactory implements Factory<PushersAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_ProvidesPushersAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushersAPI get() {
    return providesPushersAPI(retrofitProvider.get());
  }

  public static PushersModule_ProvidesPushersAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_ProvidesPushersAPIFactory(retrofitProvider);
  }

  /**
   * Can be called without a factory instance. If the module returns null, checkNotNull throws a
   * NullPointerException with the message below.
   */
  public static PushersAPI providesPushersAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        PushersModule.providesPushersAPI(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
