package org.matrix.android.sdk.internal.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.matrix.android.sdk.api.MatrixConfiguration;
import org.matrix.android.sdk.internal.network.TimeOutInterceptor;
import org.matrix.android.sdk.internal.network.UserAgentInterceptor;
import org.matrix.android.sdk.internal.network.interceptors.CurlLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Each field holds a provider, not a value, so these dependencies are built only when the client
   * is requested.
   */
  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<TimeOutInterceptor> timeoutInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider;

  /**
   * The six providers keep this order to line up with create and providesOkHttpClient; each has a
   * distinct type, so a swapped argument fails to compile.
   */
  public NetworkModule_ProvidesOkHttpClientFactory(
      Provider<MatrixConfiguration> matrixConfigurationProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<TimeOutInterceptor> timeoutInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider) {
    this.matrixConfigurationProvider = matrixConfigurationProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.curlLoggingInterceptorProvider = curlLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments resolve left to right: configuration, Stetho, timeout, user agent, HTTP logging,
    // then curl logging; if any provider throws, NetworkModule is never called.
    return providesOkHttpClient(
        matrixConfigurationProvider.get(),
        stethoInterceptorProvider.get(),
        timeoutInterceptorProvider.get(),
        userAgentInterceptorProvider.get(),
        httpLoggingInterceptorProvider.get(), curlLoggingInterceptorProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-input factories, because this one carries
   * its own providers.
   */
  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<MatrixConfiguration> matrixConfigurationProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<TimeOutInterceptor> timeoutInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(
        matrixConfigurationProvider,
        stethoInterceptorProvider,
        timeoutInterceptorProvider,
        userAgentInterceptorProvider,
        httpLoggingInterceptorProvider,
        curlLoggingInterceptorProvider);
  }

  /**
   * The module receives resolved objects rather than providers; a null client from it is rejected
   * with an exception.
   */
  public static OkHttpClient providesOkHttpClient(
      MatrixConfiguration matrixConfiguration,
      StethoInterceptor stethoInterceptor,
      TimeOutInterceptor timeoutInterceptor,
      UserAgentInterceptor userAgentInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor,
      CurlLoggingInterceptor curlLoggingInterceptor) {
    return Preconditions.checkNotNull(
        NetworkModule.providesOkHttpClient(
            matrixConfiguration,
            stethoInterceptor,
            timeoutInterceptor,
            userAgentInterceptor,
            httpLoggingInterceptor,
            curlLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
