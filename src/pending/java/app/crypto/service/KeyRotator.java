/*
 * Builds a KeysBackupService from a crypto store, a coroutine scope and coroutine dispatchers,
 * each held behind its own Provider until needed. create and the constructor only keep the
 * providers; get resolves them and hands the values to newInstance, which calls the service
 * constructor, so each get returns a new service.
 */
package app.crypto.service;

import app.crypto.coroutines.CoroutineDispatchers;
import app.crypto.store.CryptoStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class KeyRotator implements Factory<KeysBackupService> {

    public final Provider<CryptoStore> store;
    public final Provider<CoroutineScope> cryptoCoroutineScope;
    public final Provider<CoroutineDispatchers> dispatchers;

    public KeyRotator(
            Provider<CryptoStore> store,
            Provider<CoroutineScope> cryptoCoroutineScope,
            Provider<CoroutineDispatchers> dispatchers
    ) {
        this.store = store;
        this.cryptoCoroutineScope = cryptoCoroutineScope;
        this.dispatchers = dispatchers;
    }

    @Override
    public KeysBackupService get() {
        // Java evaluates these arguments left to right, so the store, scope and dispatchers are
        // requested in that order; no null check is made on what they return.
        return newInstance(store.get(), cryptoCoroutineScope.get(), dispatchers.get());
    }

    public static KeyRotator create(
        Provider<CryptoStore> store,
        Provider<CoroutineScope> cryptoCoroutineScope,
        Provider<CoroutineDispatchers> dispatchers) {
        return new KeyRotator(store, cryptoCoroutineScope, dispatchers);
    }

    public static KeysBackupService newInstance(CryptoStore store,
        CoroutineScope cryptoCoroutineScope,
        CoroutineDispatchers dispatchers) {
        return new KeysBackupService(
            store,
            cryptoCoroutineScope,
            dispatchers
        );
    }
}
