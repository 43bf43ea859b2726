/*
 * Builds an EnsureOlmSessionsForUsersAction from an Olm device, a crypto store and an
 * EnsureOlmSessionsForDevicesAction. The per-device action arrives through its own Provider, a
 * slot that OneTimeKeysActionFactory can fill because a Dagger Factory is also a Provider. get
 * resolves all three and passes them through newInstance to the constructor, so each call builds a
 * new action.
 */
package app.crypto.service.session;

import app.crypto.service.OlmDevice;
import app.crypto.store.CryptoStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OlmSessionsTaskFactory implements Factory<EnsureOlmSessionsForUsersAction> {

    public final Provider<OlmDevice> olmDevice;
    public final Provider<CryptoStore> cryptoStore;
    public final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

    public OlmSessionsTaskFactory(Provider<OlmDevice> olmDevice,
        Provider<CryptoStore> cryptoStore,
        Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider) {
        this.olmDevice = olmDevice;
        this.cryptoStore = cryptoStore;
        this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    }

    @Override
    public EnsureOlmSessionsForUsersAction get() {
        // Resolved left to right on every call with no null checks, so a fresh per-device action
        // is requested each time this action is built.
        return newInstance(olmDevice.get(), cryptoStore.get(), ensureOlmSessionsForDevicesActionProvider.get());
    }

    public static OlmSessionsTaskFactory create(Provider<OlmDevice> olmDevice,
        Provider<CryptoStore> cryptoStore,
        Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider) {
        return new OlmSessionsTaskFactory(olmDevice, cryptoStore, ensureOlmSessionsForDevicesActionProvider);
    }

    public static EnsureOlmSessionsForUsersAction newInstance(OlmDevice olmDevice,
        CryptoStore cryptoStore, EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction) {
        return new EnsureOlmSessionsForUsersAction(
            olmDevice,
            cryptoStore,
            ensureOlmSessionsForDevicesAction
        );
    }
}
