/*
 * Supplies a ProfileAPI to the Dagger graph. Each get call pulls a Retrofit from the injected
 * provider and passes it to ProfileModule.providesProfileAPI. The factory keeps no instance of its
 * own, so any reuse depends on how that provider is scoped.
 */
package org.matrix.android.sdk.internal.session.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileModule_ProvidesProfileAPIFactory implements Factory<ProfileAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_ProvidesProfileAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileAPI get() {
    return providesProfileAPI(retrofitProvider.get());
  }

  public static ProfileModule_ProvidesProfileAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvidesProfileAPIFactory(retrofitProvider);
  }

  /**
   * Can be called without a factory instance. If the module method returns null, checkNotNull
   * throws a NullPointerException carrying the message below instead of passing null on.
   */
  public static ProfileAPI providesProfileAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        ProfileModule.providesProfileAPI(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
