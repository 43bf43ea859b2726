/*
 * Builds an IdentityDataSource from five dependencies supplied by providers. get() resolves the
 * IdentityStore, ApiModule, GetOpenIdTokenTask and IdentityRegisterTask at once. The OkHttpClient
 * provider is instead wrapped in a Lazy, so the unauthenticated client is requested only when the
 * data source first calls get() on that Lazy. create() and the constructor only store the
 * providers, and newInstance calls the IdentityDataSource constructor, giving a new data source
 * per get() call.
 */
package session.identity.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matrix.android.sdk.internal.network.ApiModule;
import org.matrix.android.sdk.internal.session.identity.data.IdentityStore;
import app.openid.di.GetOpenIdTokenTask;

public final class IdentityDataFactory implements Factory<IdentityDataSource> {
  public final Provider<IdentityStore> identityStoreProvider;

  /**
   * Supplies an ApiModule, which is passed to the data source as its retrofitFactory argument.
   */
  public final Provider<ApiModule> retrofitFactoryProvider;

  public final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  public final Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  public final Provider<IdentityRegisterTask> identityRegisterTaskProvider;

  public IdentityDataFactory(Provider<IdentityStore> identityStoreProvider,
      Provider<ApiModule> retrofitFactoryProvider,
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider) {
    this.identityStoreProvider = identityStoreProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
    this.identityRegisterTaskProvider = identityRegisterTaskProvider;
  }

  @Override
  public IdentityDataSource get() {
    // DoubleCheck.lazy caches the first value the provider returns, so repeated Lazy.get() calls
    // on one data source reuse one client. A separate get() on this factory creates a separate
    // Lazy with its own cache.
    return newInstance(identityStoreProvider.get(), retrofitFactoryProvider.get(), DoubleCheck.lazy(unauthenticatedOkHttpClientProvider), getOpenIdTokenTaskProvider.get(), identityRegisterTaskProvider.get());
  }

  public static IdentityDataFactory create(Provider<IdentityStore> identityStoreProvider,
      Provider<ApiModule> retrofitFactoryProvider,
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider) {
    return new IdentityDataFactory(identityStoreProvider, retrofitFactoryProvider, unauthenticatedOkHttpClientProvider, getOpenIdTokenTaskProvider, identityRegisterTaskProvider);
  }

  public static IdentityDataSource newInstance(IdentityStore identityStore,
      ApiModule retrofitFactory, Lazy<OkHttpClient> unauthenticatedOkHttpClient,
      GetOpenIdTokenTask getOpenIdTokenTask, IdentityRegisterTask identityRegisterTask) {
    return new IdentityDataSource(identityStore, retrofitFactory, unauthenticatedOkHttpClient, getOpenIdTokenTask, identityRegisterTask);
  }
}
