/*
 * Supplies a ClearDataTask that CacheModule.provideRealmCache builds from a RealmConfiguration.
 * The configuration is fetched from its provider on each get(). If the module returns null, a
 * NullPointerException with the quoted message is thrown instead of handing null to the caller.
 */
package app.di.providers.cache;

import io.realm.RealmConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RealmCacheFactory implements Factory<ClearDataTask> {
  public final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmCacheFactory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public ClearDataTask get() {
    return provideRealmCache(realmConfigurationProvider.get());
  }

  public static RealmCacheFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmCacheFactory(realmConfigurationProvider);
  }

  /**
   * Static, so it can be used without a factory instance when a configuration is already at hand.
   */
  public static ClearDataTask provideRealmCache(RealmConfiguration realmConfiguration) {
    return Preconditions.checkNotNull(CacheModule.provideRealmCache(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
