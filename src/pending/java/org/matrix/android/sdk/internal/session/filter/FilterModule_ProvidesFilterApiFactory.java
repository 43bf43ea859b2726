/*
 * Plays the same role as the Companion variant, but calls the static
 * FilterModule.providesFilterApi; get() fetches a Retrofit from the provider each time and passes
 * it through.
 */
package org.matrix.android.sdk.internal.session.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilterModule_ProvidesFilterApiFactory implements Factory<FilterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FilterModule_ProvidesFilterApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterApi get() {
    return providesFilterApi(retrofitProvider.get());
  }

  public static FilterModule_ProvidesFilterApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FilterModule_ProvidesFilterApiFactory(retrofitProvider);
  }

  public static FilterApi providesFilterApi(Retrofit retrofit) {
    // A null FilterApi from the module stops here as a NullPointerException carrying this message
    // rather than reaching the caller.
    return Preconditions.checkNotNull(FilterModule.providesFilterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
