/*
 * Supplies a CapabilitiesAPI for injection. On each get() call it takes a Retrofit from its
 * provider, passes it to CapabilitiesAPIModule.provideCapabilitiesAPI, and rejects a null result.
 */
package session.capabilities.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CapabilitiesAPIFactory implements Factory<CapabilitiesAPI> {
  public final Provider<Retrofit> retrofitProvider;

  public CapabilitiesAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CapabilitiesAPI get() {
    return provideCapabilitiesAPI(retrofitProvider.get());
  }

  public static CapabilitiesAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new CapabilitiesAPIFactory(retrofitProvider);
  }

  public static CapabilitiesAPI provideCapabilitiesAPI(Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(CapabilitiesAPIModule.provideCapabilitiesAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
