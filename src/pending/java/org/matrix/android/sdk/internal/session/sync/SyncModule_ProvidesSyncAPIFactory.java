/*
 * Exposes the static SyncModule.providesSyncAPI as a Dagger Factory, pulling Retrofit from its
 * provider on each get() and returning the SyncAPI the module builds from it.
 */
package org.matrix.android.sdk.internal.session.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SyncModule_ProvidesSyncAPIFactory implements Factory<SyncAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public SyncModule_ProvidesSyncAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncAPI get() {
    return providesSyncAPI(retrofitProvider.get());
  }

  public static SyncModule_ProvidesSyncAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new SyncModule_ProvidesSyncAPIFactory(retrofitProvider);
  }

  public static SyncAPI providesSyncAPI(Retrofit retrofit) {
    // Calls the module's static method rather than the Companion instance, and rejects a null
    // result with a NullPointerException before returning.
    return Preconditions.checkNotNull(SyncModule.providesSyncAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
