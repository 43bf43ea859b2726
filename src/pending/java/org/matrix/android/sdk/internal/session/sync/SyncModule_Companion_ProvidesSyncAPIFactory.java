/*
 * Turns SyncModule.Companion.providesSyncAPI into a Dagger Factory. get() resolves Retrofit from
 * the stored provider and has the companion method build the SyncAPI.
 */
package org.matrix.android.sdk.internal.session.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SyncModule_Companion_ProvidesSyncAPIFactory implements Factory<SyncAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public SyncModule_Companion_ProvidesSyncAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncAPI get() {
    return providesSyncAPI(retrofitProvider.get());
  }

  public static SyncModule_Companion_ProvidesSyncAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SyncModule_Companion_ProvidesSyncAPIFactory(retrofitProvider);
  }

  public static SyncAPI providesSyncAPI(Retrofit retrofit) {
    // If the companion method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive a null SyncAPI.
    return Preconditions.checkNotNull(SyncModule.Companion.providesSyncAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
