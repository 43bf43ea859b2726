/*
 * Supplies TermsAPI by calling the static TermsModule.providesTermsAPI with a Lazy over the
 * unauthenticated OkHttpClient provider and a RetrofitFactory. The constructor and create store
 * the two providers, get() resolves them per call, and the result is null-checked before it is
 * returned.
 */
package org.matrix.android.sdk.internal.session.terms;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matrix.android.sdk.internal.network.RetrofitFactory;

public final class TermsModule_ProvidesTermsAPIFactory implements Factory<TermsAPI> {
  private final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public TermsModule_ProvidesTermsAPIFactory(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public TermsAPI get() {
    // Only the RetrofitFactory is resolved now; the client is fetched when the module function
    // first calls get() on the Lazy, if it ever does.
    return providesTermsAPI(DoubleCheck.lazy(unauthenticatedOkHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static TermsModule_ProvidesTermsAPIFactory create(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new TermsModule_ProvidesTermsAPIFactory(unauthenticatedOkHttpClientProvider, retrofitFactoryProvider);
  }

  public static TermsAPI providesTermsAPI(
      Lazy<OkHttpClient> unauthenticatedOkHttpClient, RetrofitFactory retrofitFactory) {
    // A null from the module becomes a NullPointerException with the fixed message here, rather
    // than a null TermsAPI passed on to the code that uses it.
    return Preconditions.checkNotNull(TermsModule.providesTermsAPI(unauthenticatedOkHttpClient, retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
