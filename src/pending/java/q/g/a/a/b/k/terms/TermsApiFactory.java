/*
 * Supplies TermsApi instances to Dagger: get resolves the ApiModule at once but hands over the
 * unauthenticated OkHttpClient only as a Lazy, then delegates construction to
 * TermsApiProvider.provideTermsApi and rejects a null result.
 */
package q.g.a.a.b.k.terms;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import app.matrix.android.sdk.impl.network.ApiModule;

public final class TermsApiFactory implements Factory<TermsApi> {
  public final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  public final Provider<ApiModule> retrofitFactoryProvider;

  public TermsApiFactory(Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<ApiModule> retrofitFactoryProvider) {
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public TermsApi get() {
    // DoubleCheck.lazy defers the OkHttpClient lookup until the Lazy is first read and returns
    // that same client on later reads; each get call makes a new Lazy.
    return provideTermsApi(DoubleCheck.lazy(unauthenticatedOkHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static TermsApiFactory create(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<ApiModule> retrofitFactoryProvider) {
    return new TermsApiFactory(unauthenticatedOkHttpClientProvider, retrofitFactoryProvider);
  }

  public static TermsApi provideTermsApi(Lazy<OkHttpClient> unauthenticatedOkHttpClient,
      ApiModule retrofitFactory) {
    // Preconditions.checkNotNull turns a null from the provider method into a NullPointerException
    // with this message, so callers never receive null.
    return Preconditions.checkNotNull(TermsApiProvider.provideTermsApi(unauthenticatedOkHttpClient, retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
