package app.crypto.crosssigning2;

import app.crypto.crosssigning.mapper.CrossSigningKeysMapper;
import h.a.d_2;
import app.cache.K;
import l.a.a_2;

/**
 * Builds a new RealmCryptoStore on every get(). The four supplier fields are read only at that
 * point, not when the factory is created.
 */
public final class RealmCryptoStoreFactory implements d_2<RealmCryptoStore> {
  public final a_2<K> realmConfigurationProvider;

  public final a_2<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  public final a_2<String> userIdProvider;

  public final a_2<String> deviceIdProvider;

  public RealmCryptoStoreFactory(
      a_2<K> realmConfigurationProvider,
      a_2<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
      a_2<String> userIdProvider,
      a_2<String> deviceIdProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
    this.userIdProvider = userIdProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public RealmCryptoStore get() {
    // userId and deviceId are both String, so only their position keeps them apart. Swapping them
    // here or in newInstance would still compile and hand the device id over as the user id.
    return newInstance(
        realmConfigurationProvider.get(),
        crossSigningKeysMapperProvider.get(),
        userIdProvider.get(),
        deviceIdProvider.get());
  }

  public static RealmCryptoStoreFactory create(
      a_2<K> realmConfigurationProvider,
      a_2<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
      a_2<String> userIdProvider,
      a_2<String> deviceIdProvider) {
    return new RealmCryptoStoreFactory(realmConfigurationProvider, crossSigningKeysMapperProvider, userIdProvider, deviceIdProvider);
  }

  public static RealmCryptoStore newInstance(
      K realmConfiguration,
      CrossSigningKeysMapper crossSigningKeysMapper,
      String userId,
      String deviceId) {
    // The argument order must match the parameter order above for the same two String values.
    return new RealmCryptoStore(realmConfiguration, crossSigningKeysMapper, userId, deviceId);
  }
}
