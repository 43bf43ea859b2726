package org.matrix.android.sdk.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.matrix.android.sdk.internal.network.interceptors.CurlLoggingInterceptor;

public final class NetworkModule_ProvidesCurlLoggingInterceptorFactory
    implements Factory<CurlLoggingInterceptor> {
  @Override
  public CurlLoggingInterceptor get() {
    return providesCurlLoggingInterceptor();
  }

  public static NetworkModule_ProvidesCurlLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module becomes an exception here, before any consumer such as the OkHttpClient
   * factory receives it.
   */
  public static CurlLoggingInterceptor providesCurlLoggingInterceptor() {
    return Preconditions.checkNotNull(
        NetworkModule.providesCurlLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises INSTANCE once, on first use, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesCurlLoggingInterceptorFactory INSTANCE =
        new NetworkModule_ProvidesCurlLoggingInterceptorFactory();
  }
}
