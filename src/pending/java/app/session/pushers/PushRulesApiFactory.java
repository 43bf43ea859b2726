/*
 * Supplies a PushRulesApi through Dagger's Factory interface. Each get() takes a Retrofit from the
 * held provider and passes it to PushApiModule.providePushRulesApi. The static provideApi can also
 * be called directly with a Retrofit already at hand.
 */
package app.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PushRulesApiFactory implements Factory<PushRulesApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PushRulesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRulesApi get() {
    return provideApi(retrofitProvider.get());
  }

  public static PushRulesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PushRulesApiFactory(retrofitProvider);
  }

  public static PushRulesApi provideApi(Retrofit retrofit) {
    // If the module method returns null, checkNotNull throws with this message, so callers never
    // receive a null PushRulesApi.
    return Preconditions.checkNotNull(PushApiModule.providePushRulesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
