/*
 * Supplies SearchApi to Dagger by resolving the Retrofit provider and handing that Retrofit to
 * SearchModule.provideSearchApi.
 */
package app.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SearchApiFactory implements Factory<SearchApi> {

  public final Provider<Retrofit> retrofitProvider;

  public SearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static SearchApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SearchApiFactory(retrofitProvider);
  }

  public static SearchApi newInstance(Retrofit retrofit) {
    // If provideSearchApi returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches code injected with SearchApi.
    return Preconditions.checkNotNull(
            SearchModule.provideSearchApi(retrofit),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
