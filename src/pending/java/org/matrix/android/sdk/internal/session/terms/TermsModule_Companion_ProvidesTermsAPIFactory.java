/*
 * Supplies TermsAPI by calling providesTermsAPI on the TermsModule companion object with a Lazy
 * around the unauthenticated OkHttpClient provider and a RetrofitFactory from its provider. get()
 * builds a new Lazy each call, and a null result from the module is turned into a
 * NullPointerException instead of being returned.
 */
package org.matrix.android.sdk.internal.session.terms;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matrix.android.sdk.internal.network.RetrofitFactory;

public final class TermsModule_Companion_ProvidesTermsAPIFactory implements Factory<TermsAPI> {
  private final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public TermsModule_Companion_ProvidesTermsAPIFactory(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public TermsAPI get() {
    // The OkHttpClient provider is wrapped, not called, so the client is only created if the
    // module function calls Lazy.get().
    return providesTermsAPI(DoubleCheck.lazy(unauthenticatedOkHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static TermsModule_Companion_ProvidesTermsAPIFactory create(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new TermsModule_Companion_ProvidesTermsAPIFactory(unauthenticatedOkHttpClientProvider, retrofitFactoryProvider);
  }

  public static TermsAPI providesTermsAPI(
      Lazy<OkHttpClient> unauthenticatedOkHttpClient, RetrofitFactory retrofitFactory) {
    // checkNotNull returns the value unchanged when it is non-null and otherwise throws
    // NullPointerException with the fixed message, so callers never receive a null TermsAPI.
    return Preconditions.checkNotNull(TermsModule.Companion.providesTermsAPI(unauthenticatedOkHttpClient, retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
