/*
 * Exposes SearchModule.providesSearchAPI as a Dagger Factory. get takes a Retrofit from its
 * provider and hands it to the static providesSearchAPI, and create wraps a Retrofit provider.
 */
package org.matrix.android.sdk.internal.session.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchModule_ProvidesSearchAPIFactory implements Factory<SearchAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchModule_ProvidesSearchAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchAPI get() {
    return providesSearchAPI(retrofitProvider.get());
  }

  public static SearchModule_ProvidesSearchAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new SearchModule_ProvidesSearchAPIFactory(retrofitProvider);
  }

  public static SearchAPI providesSearchAPI(Retrofit retrofit) {
    // This calls SearchModule's own static method rather than its companion; a null result makes
    // checkNotNull throw with the message shown.
    return Preconditions.checkNotNull(SearchModule.providesSearchAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
