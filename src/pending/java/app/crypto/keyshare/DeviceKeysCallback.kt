/*
 * Handles the result of a device-keys download and opens the key-share dialog for one user and
 * device. On success it looks up that device's info and stops with a log line if none is found.
 * Otherwise it picks one of three showKeyShareDialog calls, depending on deviceInfo.m() and on
 * whether the session lists an entry for the device. On failure it only logs.
 */
package app.crypto.keyshare

import app.log.Logger
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.internal.crypto.crosssigning.DeviceTrustLevel
import org.matrix.android.sdk.internal.crypto.model.CryptoDeviceInfo
import org.matrix.android.sdk.internal.crypto.model.MXUsersDevicesMap

class DeviceKeysCallback constructor(
    val dialogHelper: KeyShareDialogHelper,
    val userId: String,
    val deviceId: String,
) :
    MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>> {
    override fun onSuccess(data: MXUsersDevicesMap<CryptoDeviceInfo>) {
        // This is null when the downloaded map has no entry for this user and device pair, which
        // is the case handled just below.
        val deviceInfo = data.a(userId, deviceId)

        if (null == deviceInfo) {
            Logger.error(
                KeyShareDialogHelper.getLogTag(dialogHelper), "## displayKeyShareDialog() : No details found for device $userId:$deviceId")
            return
        }

        if (deviceInfo.m()) {
            // Apply a fresh trust state to the device, on the session side and locally

            val session = dialogHelper.getSession()
            // Skipped when the helper has no session, but the local update on the device info
            // still runs.
            session?.d()?.let {
                it.a(DeviceTrustLevel(false,false), userId, deviceId)
            }
            deviceInfo.a(DeviceTrustLevel(false,false))
            val session1 =dialogHelper.getSession()
            // Matches each entry by comparing its b() with deviceId; a missing session also yields
            // null here and leads to the shorter call.
            val deviceInfoParcelable = session1?.d()?.c()?.firstOrNull { it.b() == deviceId }

            if (deviceInfoParcelable != null) {
                dialogHelper.showKeyShareDialog(
                    KeyShareDialogHelper.getDialogContext(dialogHelper),
                    userId,
                    deviceId,
                    true,
                    deviceInfo,
                    deviceInfoParcelable
                )
            } else {
                dialogHelper.showKeyShareDialog(
                    KeyShareDialogHelper.getDialogContext(dialogHelper),
                    userId,
                    deviceId,
                    true,
                    deviceInfo
                )
            }
        } else {
          // Passes false and applies no trust change in this branch.
          dialogHelper.showKeyShareDialog(
                KeyShareDialogHelper.getDialogContext(dialogHelper),
                userId,
                deviceId,
                false,
                deviceInfo)
        }
    }

    /**
     * On failure no dialog is shown and only the message is logged.
     */
    override fun a(failure: Throwable) {
        Logger.error(KeyShareDialogHelper.getLogTag(dialogHelper), "## displayKeyShareDialog : downloadKeys: " + failure.localizedMessage)
    }
}
