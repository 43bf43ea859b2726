/*
 * Adapts SignOutModule.Companion.providesSignOutAPI into a Dagger Factory. Each get() takes the
 * Retrofit instance from its provider and has the companion method build a SignOutAPI from it.
 */
package org.matrix.android.sdk.internal.session.signout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignOutModule_Companion_ProvidesSignOutAPIFactory implements Factory<SignOutAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public SignOutModule_Companion_ProvidesSignOutAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignOutAPI get() {
    return providesSignOutAPI(retrofitProvider.get());
  }

  public static SignOutModule_Companion_ProvidesSignOutAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SignOutModule_Companion_ProvidesSignOutAPIFactory(retrofitProvider);
  }

  public static SignOutAPI providesSignOutAPI(Retrofit retrofit) {
    // A null result from the module method becomes a NullPointerException carrying this message,
    // so it is never injected.
    return Preconditions.checkNotNull(SignOutModule.Companion.providesSignOutAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
