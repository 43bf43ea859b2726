/*
 * Wraps the static SignOutModule.providesSignOutAPI as a Dagger Factory. It resolves Retrofit on
 * every get() and returns the SignOutAPI the module builds from it.
 */
package org.matrix.android.sdk.internal.session.signout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignOutModule_ProvidesSignOutAPIFactory implements Factory<SignOutAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public SignOutModule_ProvidesSignOutAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignOutAPI get() {
    return providesSignOutAPI(retrofitProvider.get());
  }

  public static SignOutModule_ProvidesSignOutAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new SignOutModule_ProvidesSignOutAPIFactory(retrofitProvider);
  }

  public static SignOutAPI providesSignOutAPI(Retrofit retrofit) {
    // Same null guard as the companion variant, but the call goes to the module's static method
    // rather than through SignOutModule.Companion.
    return Preconditions.checkNotNull(SignOutModule.providesSignOutAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
