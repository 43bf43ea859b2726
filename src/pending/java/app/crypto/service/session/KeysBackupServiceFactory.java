/*
 * Builds a KeysBackupManager from a crypto store, a user id string and a DefaultKeysBackupService.
 * get resolves the three providers in that order and newInstance passes them to the constructor,
 * so each call returns a new manager.
 */
package app.crypto.service.session;

import app.crypto.keybackup.DefaultKeysBackupService;
import app.crypto.store.CryptoStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeysBackupServiceFactory implements Factory<KeysBackupManager> {

    public final Provider<CryptoStore> cryptoStore;
    public final Provider<String> userId;
    public final Provider<DefaultKeysBackupService> keysBackupService;

    public KeysBackupServiceFactory( Provider<CryptoStore> cryptoStore,
        Provider<String> userId,
        Provider<DefaultKeysBackupService> keysBackupService) {
        this.cryptoStore = cryptoStore;
        this.userId = userId;
        this.keysBackupService = keysBackupService;
    }

    @Override
    public KeysBackupManager get() {
        return newInstance(cryptoStore.get(), userId.get(), keysBackupService.get());
    }

    public static KeysBackupServiceFactory create(Provider<CryptoStore> cryptoStore,
        Provider<String> userId, Provider<DefaultKeysBackupService> keysBackupService) {
        return new KeysBackupServiceFactory(cryptoStore,userId,keysBackupService);
    }

    /**
     * Code holding resolved values can call this static method directly and skip the providers;
     * the argument order follows the KeysBackupManager constructor.
     */
    public static KeysBackupManager newInstance(CryptoStore cryptoStore,
        String userId, DefaultKeysBackupService keysBackupService) {
        return new KeysBackupManager(
            cryptoStore,
            userId,
            keysBackupService
        );
    }
}
