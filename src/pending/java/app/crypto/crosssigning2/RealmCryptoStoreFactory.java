/*
 * Supplies RealmCryptoStore objects to Dagger from four inputs: a K, a CrossSigningKeysMapper, a
 * user id string and a device id string. Each get() resolves all four providers and passes them to
 * newInstance, which builds a new store every time. The constructor and create() only store the
 * providers.
 */
package app.crypto.crosssigning2;

import app.crypto.crosssigning.mapper.CrossSigningKeysMapper;
import dagger.internal.Factory;
import app.cache.K;
import javax.inject.Provider;

public final class RealmCryptoStoreFactory implements Factory<RealmCryptoStore> {
  public final Provider<K> realmConfigurationProvider;

  public final Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  /**
   * userIdProvider and deviceIdProvider share the type Provider<String>, so swapping them in the
   * constructor or in create() still compiles and silently exchanges the two ids.
   */
  public final Provider<String> userIdProvider;

  public final Provider<String> deviceIdProvider;

  public RealmCryptoStoreFactory(
      Provider<K> realmConfigurationProvider,
      Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
      Provider<String> userIdProvider,
      Provider<String> deviceIdProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
    this.userIdProvider = userIdProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public RealmCryptoStore get() {
    // The order must match newInstance: K, mapper, user id, device id. The last two are both
    // String, so only their position keeps them apart; for example, passing the device id first
    // would give the store the device id as its user id.
    return newInstance(
        realmConfigurationProvider.get(),
        crossSigningKeysMapperProvider.get(),
        userIdProvider.get(),
        deviceIdProvider.get());
  }

  public static RealmCryptoStoreFactory create(
      Provider<K> realmConfigurationProvider,
      Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
      Provider<String> userIdProvider,
      Provider<String> deviceIdProvider) {
    return new RealmCryptoStoreFactory(realmConfigurationProvider, crossSigningKeysMapperProvider, userIdProvider, deviceIdProvider);
  }

  public static RealmCryptoStore newInstance(
      K realmConfiguration,
      CrossSigningKeysMapper crossSigningKeysMapper,
      String userId,
      String deviceId) {
    return new RealmCryptoStore(realmConfiguration, crossSigningKeysMapper, userId, deviceId);
  }
}
