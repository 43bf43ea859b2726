/*
 * Supplies a CapabilitiesAPI for injection by running a Retrofit through
 * HomeServerCapabilitiesModule.Companion.providesCapabilitiesAPI. Construction only keeps the
 * Retrofit provider. get() resolves it and passes it to the static providesCapabilitiesAPI, the
 * single place where the module is called and its result is null-checked.
 */
package org.matrix.android.sdk.internal.session.homeserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory implements Factory<CapabilitiesAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CapabilitiesAPI get() {
    // Runs on every request for a CapabilitiesAPI, fetching Retrofit and calling the companion
    // method anew.
    return providesCapabilitiesAPI(retrofitProvider.get());
  }

  public static HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    // A static alias for the constructor that resolves nothing.
    return new HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory(retrofitProvider);
  }

  public static CapabilitiesAPI providesCapabilitiesAPI(Retrofit retrofit) {
    // Delegates to the companion's providesCapabilitiesAPI. A null result throws
    // NullPointerException with this message, so get() either returns a non-null CapabilitiesAPI
    // or fails.
    return Preconditions.checkNotNull(HomeServerCapabilitiesModule.Companion.providesCapabilitiesAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
