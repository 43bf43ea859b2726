package org.matrix.android.sdk.internal.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesStethoInterceptorFactory
    implements Factory<StethoInterceptor> {
  @Override
  public StethoInterceptor get() {
    return providesStethoInterceptor();
  }

  public static NetworkModule_ProvidesStethoInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call asks the module again and throws on a null result, so get never yields null.
   */
  public static StethoInterceptor providesStethoInterceptor() {
    return Preconditions.checkNotNull(
        NetworkModule.providesStethoInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesStethoInterceptorFactory INSTANCE =
        new NetworkModule_ProvidesStethoInterceptorFactory();
  }
}
