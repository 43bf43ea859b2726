/*
 * Builds a MegolmSessionDataImporter from an Olm device, a RoomDecryptor, an
 * OutgoingGossipingRequestManager and a crypto store. create and the constructor only keep the
 * four providers; get resolves them in field order and passes them to newInstance, whose
 * constructor call returns a new importer each time. newInstance can also be called directly with
 * values already in hand.
 */
package app.crypto.service.session;

import app.crypto.service.OlmDevice;
import app.crypto.service.OutgoingGossipingRequestManager;
import app.crypto.service.RoomDecryptor;
import app.crypto.store.CryptoStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomKeyDecryptionFactory implements Factory<MegolmSessionDataImporter> {

    public final Provider<OlmDevice> olmDevice;
    /**
     * Two of the four field names end in Provider and two do not, but all four are Providers
     * resolved in get.
     */
    public final Provider<RoomDecryptor> roomDecryptorProvider;
    public final Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;
    public final Provider<CryptoStore> cryptoStore;

    public RoomKeyDecryptionFactory(  Provider<OlmDevice> olmDevice,
        Provider<RoomDecryptor> roomDecryptorProvider,
        Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
        Provider<CryptoStore> cryptoStore) {
        this.olmDevice = olmDevice;
        this.roomDecryptorProvider = roomDecryptorProvider;
        this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
        this.cryptoStore = cryptoStore;
    }

    @Override
    public MegolmSessionDataImporter get() {
        // Resolution happens on every get, so the importer receives whatever each provider yields
        // at that moment; null results are passed on unchecked.
        return newInstance(olmDevice.get(), roomDecryptorProvider.get(), outgoingGossipingRequestManagerProvider.get(),
            cryptoStore.get());
    }

    public static RoomKeyDecryptionFactory create(Provider<OlmDevice> olmDevice,
        Provider<RoomDecryptor> roomDecryptorProvider,
        Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
        Provider<CryptoStore> cryptoStore) {
        return new RoomKeyDecryptionFactory(olmDevice,roomDecryptorProvider,outgoingGossipingRequestManagerProvider,cryptoStore);
    }

    /**
     * The parameter order must match the MegolmSessionDataImporter constructor, because each value
     * is forwarded to the same position.
     */
    public static MegolmSessionDataImporter newInstance(OlmDevice olmDevice,
        RoomDecryptor roomDecryptorProvider,
        OutgoingGossipingRequestManager outgoingGossipingRequestManager,
        CryptoStore cryptoStore) {
        return new MegolmSessionDataImporter(
            olmDevice,
            roomDecryptorProvider,
            outgoingGossipingRequestManager,
            cryptoStore
        );
    }
}
