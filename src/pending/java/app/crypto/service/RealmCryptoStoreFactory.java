/*
 * Dagger factory that yields a RealmConfiguration for the crypto store. It resolves a directory, a
 * user MD5 string, a CrossSigningKeysStore and RealmKeysUtils, then delegates to
 * CryptoModule.provideRealmCryptoStore. The result is guarded against null, so get() either
 * returns a configuration or throws.
 */
package app.crypto.service;

import app.crypto.crosssigning2.CrossSigningKeysStore;
import app.crypto.utils.RealmKeysUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import java.io.File;
import javax.inject.Provider;

public final class RealmCryptoStoreFactory implements Factory<RealmConfiguration> {
  public final Provider<File> directoryProvider;

  public final Provider<String> userMd5Provider;

  /**
   * Typed as CrossSigningKeysStore although named for a migration; it is handed to CryptoModule as
   * the third argument.
   */
  public final Provider<CrossSigningKeysStore> realmCryptoStoreMigrationProvider;

  public final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  public RealmCryptoStoreFactory(Provider<File> directoryProvider, Provider<String> userMd5Provider,
      Provider<CrossSigningKeysStore> realmCryptoStoreMigrationProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
    this.realmCryptoStoreMigrationProvider = realmCryptoStoreMigrationProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Providers are resolved in parameter order on every call, so each get() builds a fresh
    // configuration from the values current at that moment.
    return provideRealmCryptoStore(directoryProvider.get(), userMd5Provider.get(), realmCryptoStoreMigrationProvider.get(), realmKeysUtilsProvider.get());
  }

  public static RealmCryptoStoreFactory create(Provider<File> directoryProvider,
      Provider<String> userMd5Provider, Provider<CrossSigningKeysStore> realmCryptoStoreMigrationProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    return new RealmCryptoStoreFactory(directoryProvider, userMd5Provider, realmCryptoStoreMigrationProvider, realmKeysUtilsProvider);
  }

  public static RealmConfiguration provideRealmCryptoStore(File directory, String userMd5,
      CrossSigningKeysStore realmCryptoStoreMigration, RealmKeysUtils realmKeysUtils) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, because the binding is not declared nullable.
    return Preconditions.checkNotNull(CryptoModule.provideRealmCryptoStore(directory, userMd5, realmCryptoStoreMigration, realmKeysUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
