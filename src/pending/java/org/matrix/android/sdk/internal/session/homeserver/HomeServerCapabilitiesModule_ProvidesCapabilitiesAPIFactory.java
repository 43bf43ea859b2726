/*
 * Supplies a CapabilitiesAPI from a Retrofit through
 * HomeServerCapabilitiesModule.providesCapabilitiesAPI rather than the companion. The Retrofit
 * provider stays unresolved until get(), which hands the Retrofit to the static
 * providesCapabilitiesAPI. Code that already has a Retrofit can call that method without building
 * a factory.
 */
package org.matrix.android.sdk.internal.session.homeserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory implements Factory<CapabilitiesAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CapabilitiesAPI get() {
    // Each call resolves Retrofit again and invokes the module method, with no caching in this
    // class.
    return providesCapabilitiesAPI(retrofitProvider.get());
  }

  public static HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory(retrofitProvider);
  }

  public static CapabilitiesAPI providesCapabilitiesAPI(Retrofit retrofit) {
    // Same contract as the companion variant, but calls
    // HomeServerCapabilitiesModule.providesCapabilitiesAPI directly. A null is rejected here with
    // a NullPointerException.
    return Preconditions.checkNotNull(HomeServerCapabilitiesModule.providesCapabilitiesAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
