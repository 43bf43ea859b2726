/*
 * Supplies a PushRulesApi by calling PushersModule.providesPushRulesApi as a static method. get()
 * takes a Retrofit from the provider and passes it on, and checkNotNull throws if the module
 * returns null. Each get() calls the module again, so any caching lies in the module or the
 * provider.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushersModule_ProvidesPushRulesApiFactory implements Factory<PushRulesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_ProvidesPushRulesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRulesApi get() {
    return providesPushRulesApi(retrofitProvider.get());
  }

  public static PushersModule_ProvidesPushRulesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_ProvidesPushRulesApiFactory(retrofitProvider);
  }

  public static PushRulesApi providesPushRulesApi(Retrofit retrofit) {
    // The call goes straight to PushersModule, unlike a call routed through a companion object.
    return Preconditions.checkNotNull(
        PushersModule.providesPushRulesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
