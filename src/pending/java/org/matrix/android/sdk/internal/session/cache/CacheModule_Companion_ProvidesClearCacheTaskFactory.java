/*
 * Provides a ClearCacheTask by passing the Realm configuration from its provider to the
 * CacheModule companion method. The task is built from whichever RealmConfiguration the provider
 * returns when get() is called, and a null return from the module method is turned into an
 * exception.
 */
package org.matrix.android.sdk.internal.session.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CacheModule_Companion_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
  /**
   * Holds the provider instead of a configuration, so the Realm configuration is read lazily on
   * each get().
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CacheModule_Companion_ProvidesClearCacheTaskFactory(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public ClearCacheTask get() {
    return providesClearCacheTask(realmConfigurationProvider.get());
  }

  public static CacheModule_Companion_ProvidesClearCacheTaskFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CacheModule_Companion_ProvidesClearCacheTaskFactory(realmConfigurationProvider);
  }

  public static ClearCacheTask providesClearCacheTask(RealmConfiguration realmConfiguration) {
    // The call goes through CacheModule.Companion, and checkNotNull guarantees a non-null task to
    // injection sites or throws NullPointerException with this message.
    return Preconditions.checkNotNull(CacheModule.Companion.providesClearCacheTask(realmConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
