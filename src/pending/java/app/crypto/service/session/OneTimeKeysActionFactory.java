/*
 * Builds an EnsureOlmSessionsForDevicesAction from an Olm device and a
 * OneTimeKeysForUsersDeviceTask, resolving both providers on each get and handing them to
 * newInstance, which calls the constructor. Since a Dagger Factory is also a Provider, an instance
 * of this class can fill the EnsureOlmSessionsForDevicesAction slot of the other factories here.
 */
package app.crypto.service.session;

import app.crypto.factories.OneTimeKeysForUsersDeviceTask;
import app.crypto.service.OlmDevice;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OneTimeKeysActionFactory implements Factory<EnsureOlmSessionsForDevicesAction> {

    public final Provider<OlmDevice> olmDevice;
    public final Provider<OneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTask;

    public OneTimeKeysActionFactory(Provider<OlmDevice> olmDevice, Provider<OneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTask) {
        this.olmDevice = olmDevice;
        this.oneTimeKeysForUsersDeviceTask = oneTimeKeysForUsersDeviceTask;
    }

    @Override
    public EnsureOlmSessionsForDevicesAction get() {
        // Both providers are asked again on every call, Olm device first.
        return newInstance(olmDevice.get(), oneTimeKeysForUsersDeviceTask.get());
    }

    public static OneTimeKeysActionFactory create(Provider<OlmDevice> olmDevice,
        Provider<OneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTask) {
        return new OneTimeKeysActionFactory(olmDevice, oneTimeKeysForUsersDeviceTask);
    }

    public static EnsureOlmSessionsForDevicesAction newInstance(OlmDevice olmDevice,
        OneTimeKeysForUsersDeviceTask oneTimeKeysForUsersDeviceTask) {
        return new EnsureOlmSessionsForDevicesAction(
            olmDevice,
            oneTimeKeysForUsersDeviceTask
        );
    }
}
