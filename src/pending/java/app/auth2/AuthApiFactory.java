/*
 * Builds AuthApi objects for dependency injection by taking an ApiModule and an OkHttpClient from
 * two providers and passing them to the AuthApi constructor. Each get() asks both providers again
 * and constructs a fresh AuthApi, so any reuse of the client depends on the providers' own
 * scoping; the static newInstance builds one directly from values already in hand.
 */
package app.auth2;

import app.chat.sdk.core.internal.network.ApiModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AuthApiFactory implements Factory<AuthApi> {
  public final Provider<ApiModule> retrofitFactoryProvider;

  public final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  public AuthApiFactory(Provider<ApiModule> retrofitFactoryProvider,
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    // The providers are read in constructor-argument order, the ApiModule first and the client
    // second.
    return newInstance(retrofitFactoryProvider.get(), unauthenticatedOkHttpClientProvider.get());
  }

  public static AuthApiFactory create(Provider<ApiModule> retrofitFactoryProvider,
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider) {
    return new AuthApiFactory(retrofitFactoryProvider, unauthenticatedOkHttpClientProvider);
  }

  public static AuthApi newInstance(ApiModule retrofitFactory,
      OkHttpClient unauthenticatedOkHttpClient) {
    return new AuthApi(retrofitFactory, unauthenticatedOkHttpClient);
  }
}
