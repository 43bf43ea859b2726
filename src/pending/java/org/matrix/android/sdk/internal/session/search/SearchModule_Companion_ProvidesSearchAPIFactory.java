/*
 * Adapts the SearchAPI provider method on SearchModule's companion object to Dagger's Factory
 * interface. get resolves a Retrofit instance and passes it to providesSearchAPI, which calls the
 * companion method and checks its result.
 */
package org.matrix.android.sdk.internal.session.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchModule_Companion_ProvidesSearchAPIFactory implements Factory<SearchAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchModule_Companion_ProvidesSearchAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchAPI get() {
    return providesSearchAPI(retrofitProvider.get());
  }

  public static SearchModule_Companion_ProvidesSearchAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SearchModule_Companion_ProvidesSearchAPIFactory(retrofitProvider);
  }

  public static SearchAPI providesSearchAPI(Retrofit retrofit) {
    // A null from the companion method makes checkNotNull throw here with the given message, so it
    // is never handed on to callers.
    return Preconditions.checkNotNull(SearchModule.Companion.providesSearchAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
