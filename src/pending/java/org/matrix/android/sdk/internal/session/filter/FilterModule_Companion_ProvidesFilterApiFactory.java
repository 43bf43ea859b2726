/*
 * Exposes FilterApi to injection by passing a Retrofit taken from the provider to
 * FilterModule.Companion.providesFilterApi, and refuses a null result.
 */
package org.matrix.android.sdk.internal.session.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilterModule_Companion_ProvidesFilterApiFactory implements Factory<FilterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FilterModule_Companion_ProvidesFilterApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterApi get() {
    return providesFilterApi(retrofitProvider.get());
  }

  public static FilterModule_Companion_ProvidesFilterApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FilterModule_Companion_ProvidesFilterApiFactory(retrofitProvider);
  }

  public static FilterApi providesFilterApi(Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers of get() never receive null.
    return Preconditions.checkNotNull(FilterModule.Companion.providesFilterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
