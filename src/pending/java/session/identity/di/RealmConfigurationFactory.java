/*
 * Supplies a RealmConfiguration by resolving a RealmKeysUtils, a directory File and the userMd5
 * string from their providers on each get() call. The three values are passed to
 * SessionModule.provideRealmConfiguration. Nothing is cached here, so each get() calls the module
 * method again, and that method must not return null.
 */
package session.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.database.RealmKeysUtils;

public final class RealmConfigurationFactory implements Factory<RealmConfiguration> {
  public final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  public final Provider<File> directoryProvider;

  /**
   * The string is passed unchanged as the third argument of provideRealmConfiguration.
   */
  public final Provider<String> userMd5Provider;

  public RealmConfigurationFactory(Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<File> directoryProvider, Provider<String> userMd5Provider) {
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
  }

  @Override
  public RealmConfiguration get() {
    return provideRealmConfiguration(realmKeysUtilsProvider.get(), directoryProvider.get(), userMd5Provider.get());
  }

  public static RealmConfigurationFactory create(
      Provider<RealmKeysUtils> realmKeysUtilsProvider, Provider<File> directoryProvider,
      Provider<String> userMd5Provider) {
    return new RealmConfigurationFactory(realmKeysUtilsProvider, directoryProvider, userMd5Provider);
  }

  public static RealmConfiguration provideRealmConfiguration(RealmKeysUtils realmKeysUtils,
      File directory, String userMd5) {
    // A null result raises a NullPointerException with this message instead of being returned to
    // callers.
    return Preconditions.checkNotNull(SessionModule.provideRealmConfiguration(realmKeysUtils, directory, userMd5), "Cannot return null from a non-@Nullable @Provides method");
  }
}
