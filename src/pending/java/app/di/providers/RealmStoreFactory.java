/*
 * Builds a Monarchy for Dagger from the RealmConfiguration given by the injected provider, handing
 * construction to ProvidersModule.provideRealmStore. The static provideRealmStore can be called
 * without a factory instance and throws NullPointerException with the quoted message if the module
 * returns null.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import javax.inject.Provider;

public final class RealmStoreFactory implements Factory<com.zhuinden.monarchy.Monarchy> {
  public final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmStoreFactory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public com.zhuinden.monarchy.Monarchy get() {
    // No caching happens here: the configuration provider is queried on every call.
    return provideRealmStore(realmConfigurationProvider.get());
  }

  public static RealmStoreFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmStoreFactory(realmConfigurationProvider);
  }

  public static com.zhuinden.monarchy.Monarchy provideRealmStore(RealmConfiguration realmConfiguration) {
    return Preconditions.checkNotNull(ProvidersModule.provideRealmStore(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
