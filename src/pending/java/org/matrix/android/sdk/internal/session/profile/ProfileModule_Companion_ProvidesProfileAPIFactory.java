/*
 * Exposes the ProfileAPI binding declared on ProfileModule's companion as a Dagger Factory. On
 * each request it takes a Retrofit instance from its provider and passes it to that companion
 * method. The result is wrapped in a null check, so a null from the module fails immediately
 * instead of being injected.
 */
package org.matrix.android.sdk.internal.session.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileModule_Companion_ProvidesProfileAPIFactory implements Factory<ProfileAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_Companion_ProvidesProfileAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileAPI get() {
    // Resolves Retrofit each time, then routes through the static method so the null check always
    // applies.
    return providesProfileAPI(retrofitProvider.get());
  }

  public static ProfileModule_Companion_ProvidesProfileAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_Companion_ProvidesProfileAPIFactory(retrofitProvider);
  }

  public static ProfileAPI providesProfileAPI(Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null. Otherwise it returns the ProfileAPI unchanged.
    return Preconditions.checkNotNull(ProfileModule.Companion.providesProfileAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
