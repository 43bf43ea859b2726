/*
 * Builds a MessageEncrypter from a user id, a device id and an Olm device, resolving the three
 * providers in get and passing them through newInstance to the constructor, so each get makes a
 * new encrypter.
 */
package app.crypto.service.session;

import app.crypto.service.OlmDevice;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceIdentityFactory implements Factory<MessageEncrypter> {

    /**
     * userId and deviceId are both Provider<String>, so swapping them anywhere in this file would
     * still compile; the order must stay user id first, device id second.
     */
    public final Provider<String> userId;
    public final Provider<String> deviceId;
    public final Provider<OlmDevice> olmDevice;

    public DeviceIdentityFactory( Provider<String> userId, Provider<String> deviceId,
        Provider<OlmDevice> olmDevice) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.olmDevice = olmDevice;
    }

    @Override
    public MessageEncrypter get() {
        return newInstance(userId.get(), deviceId.get(), olmDevice.get());
    }

    public static DeviceIdentityFactory create( Provider<String> userId,
        Provider<String> deviceId, Provider<OlmDevice> olmDevice) {
        return new DeviceIdentityFactory(userId,deviceId,olmDevice);
    }

    public static MessageEncrypter newInstance(String userId, String deviceId, OlmDevice olmDevice) {
        return new MessageEncrypter(
            userId,
            deviceId,
            olmDevice
        );
    }
}
