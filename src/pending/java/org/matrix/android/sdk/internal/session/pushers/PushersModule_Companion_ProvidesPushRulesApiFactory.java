/*
 * Turns a Retrofit into a PushRulesApi by calling providesPushRulesApi on PushersModule's
 * companion object. get() fetches the Retrofit from the held provider on every call. A null from
 * the module method is rejected with the given message instead of being handed on.
 */
package org.matrix.android.sdk.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushersModule_Companion_ProvidesPushRulesApiFactory implements Factory<PushRulesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_Companion_ProvidesPushRulesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRulesApi get() {
    return providesPushRulesApi(retrofitProvider.get());
  }

  public static PushersModule_Companion_ProvidesPushRulesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_Companion_ProvidesPushRulesApiFactory(retrofitProvider);
  }

  public static PushRulesApi providesPushRulesApi(Retrofit retrofit) {
    // The module function is reached through the Kotlin companion object, not as a static member
    // of PushersModule itself.
    return Preconditions.checkNotNull(
        PushersModule.Companion.providesPushRulesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
