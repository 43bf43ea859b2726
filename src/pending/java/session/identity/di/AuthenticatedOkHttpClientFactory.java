/*
 * Supplies an OkHttpClient by passing a base OkHttpClient and an AccessTokenProvider, both taken
 * from their providers on each get() call, to SessionModule.provideAuthenticatedOkHttpClient. The
 * factory produces the same type it consumes. The base client therefore has to come from a
 * different provider: if okHttpClientProvider resolved back to this factory, get() would recurse
 * without end.
 */
package session.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matrix.android.sdk.internal.network.token.AccessTokenProvider;

public final class AuthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<AccessTokenProvider> accessTokenProvider;

  public AuthenticatedOkHttpClientFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthenticatedOkHttpClient(okHttpClientProvider.get(), accessTokenProvider.get());
  }

  public static AuthenticatedOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new AuthenticatedOkHttpClientFactory(okHttpClientProvider, accessTokenProvider);
  }

  public static OkHttpClient provideAuthenticatedOkHttpClient(
      OkHttpClient okHttpClient, AccessTokenProvider accessTokenProvider) {
    // Fails with a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(SessionModule.provideAuthenticatedOkHttpClient(okHttpClient, accessTokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
