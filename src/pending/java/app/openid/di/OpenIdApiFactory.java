/*
 * Supplies an OpenIdApi by taking a Retrofit from the held provider and passing it to
 * OpenIdModule.provideOpenIdApi, refusing to return a null result.
 */
package app.openid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class OpenIdApiFactory implements Factory<OpenIdApi> {
  public final Provider<Retrofit> retrofit;

  public OpenIdApiFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  @Override
  public OpenIdApi get() {
    return provideOpenIdApi(retrofit.get());
  }

  public static OpenIdApiFactory create(Provider<Retrofit> retrofit) {
    return new OpenIdApiFactory(retrofit);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying this message,
   * so get never hands out null.
   */
  public static OpenIdApi provideOpenIdApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(OpenIdModule.provideOpenIdApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
