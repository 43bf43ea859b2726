/*
 * Injects six dependencies into an UpdateTrustWorker by assigning its fields after the worker has
 * been built. The constructor or create() stores one provider per field; injectMembers resolves
 * each provider and passes the value to a static inject method that writes a single field. Those
 * static methods can also be called alone to set one field. Two fields take a RealmConfiguration
 * and are told apart only by the @CryptoDatabase and @SessionDatabase qualifiers, so their
 * providers must not be swapped.
 */
package org.matrix.android.sdk.internal.crypto.crosssigning;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.matrix.android.sdk.internal.crypto.store.db.mapper.CrossSigningKeysMapper;
import org.matrix.android.sdk.internal.di.CryptoDatabase;
import org.matrix.android.sdk.internal.di.SessionDatabase;
import org.matrix.android.sdk.internal.di.UserId;

/**
 * Fills the fields of an UpdateTrustWorker that already exists. Those fields must stay writable
 * from this package, and they hold no value until injectMembers has run.
 */
public final class UpdateTrustWorker_MembersInjector implements MembersInjector<UpdateTrustWorker> {
  private final Provider<DefaultCrossSigningService> crossSigningServiceProvider;

  /**
   * Crypto database configuration; it has the same type as sessionRealmConfigurationProvider, so
   * only argument position keeps the two apart.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<String> myUserIdProvider;

  private final Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  private final Provider<RealmConfiguration> sessionRealmConfigurationProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  /**
   * The second argument feeds realmConfiguration and the fifth feeds sessionRealmConfiguration;
   * swapping them still compiles.
   */
  public UpdateTrustWorker_MembersInjector(
      Provider<DefaultCrossSigningService> crossSigningServiceProvider,
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<String> myUserIdProvider,
      Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
      Provider<RealmConfiguration> sessionRealmConfigurationProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider) {
    this.crossSigningServiceProvider = crossSigningServiceProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
    this.sessionRealmConfigurationProvider = sessionRealmConfigurationProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
  }

  public static MembersInjector<UpdateTrustWorker> create(
      Provider<DefaultCrossSigningService> crossSigningServiceProvider,
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<String> myUserIdProvider,
      Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
      Provider<RealmConfiguration> sessionRealmConfigurationProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider) {
    return new UpdateTrustWorker_MembersInjector(crossSigningServiceProvider, realmConfigurationProvider, myUserIdProvider, crossSigningKeysMapperProvider, sessionRealmConfigurationProvider, cryptoStoreProvider);
  }

  @Override
  public void injectMembers(UpdateTrustWorker instance) {
    // Fields are set one after another; if a provider throws, the earlier fields are already set
    // and the later ones stay unassigned.
    injectCrossSigningService(instance, crossSigningServiceProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectMyUserId(instance, myUserIdProvider.get());
    injectCrossSigningKeysMapper(instance, crossSigningKeysMapperProvider.get());
    injectSessionRealmConfiguration(instance, sessionRealmConfigurationProvider.get());
    injectCryptoStore(instance, cryptoStoreProvider.get());
  }

  public static void injectCrossSigningService(UpdateTrustWorker instance,
      DefaultCrossSigningService crossSigningService) {
    // Plain assignment with no check, so passing null leaves the field null.
    instance.crossSigningService = crossSigningService;
  }

  /**
   * The qualifier marks this as the crypto database configuration, not the session one set further
   * down.
   */
  @CryptoDatabase
  public static void injectRealmConfiguration(UpdateTrustWorker instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  @UserId
  public static void injectMyUserId(UpdateTrustWorker instance, String myUserId) {
    instance.myUserId = myUserId;
  }

  public static void injectCrossSigningKeysMapper(UpdateTrustWorker instance,
      CrossSigningKeysMapper crossSigningKeysMapper) {
    instance.crossSigningKeysMapper = crossSigningKeysMapper;
  }

  /**
   * Session database configuration, separate from the crypto one set by injectRealmConfiguration
   * although both share a type.
   */
  @SessionDatabase
  public static void injectSessionRealmConfiguration(UpdateTrustWorker instance,
      RealmConfiguration sessionRealmConfiguration) {
    instance.sessionRealmConfiguration = sessionRealmConfiguration;
  }

  /**
   * Last field injectMembers sets; calling injectMembers again on the same worker overwrites all
   * six fields with newly resolved values.
   */
  public static void injectCryptoStore(UpdateTrustWorker instance, IMXCryptoStore cryptoStore) {
    instance.cryptoStore = cryptoStore;
  }
}
