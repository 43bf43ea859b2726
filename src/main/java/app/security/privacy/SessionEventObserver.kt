/*
 * Reacts to one-shot security events for the active sessions screen. Already-consumed events are
 * skipped, and each handled one is marked consumed at the end. Removal dismisses the stored
 * password dialog and toasts. A rename replaces the matching adapter row. A password request opens
 * a dialog whose handle is kept on the fragment so removal can dismiss it.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.ActiveSessionsFragment
import android.text.InputType
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.security.privacy.model.DeviceInfoItem
import app.usercenter.StringResources
import org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo

class SessionEventObserver(private val fragment: ActiveSessionsFragment) : Observer<SecurityEvent> {
    override fun onChanged(events: SecurityEvent) {
        // Stops LiveData from handling the last event again when it is redelivered to a new
        // observer.
        if(events.consumed) {
            return
        }
        when (events) {
            is SecurityEvent.DeviceRemoved -> {
                fragment.sessionCallback?.dismiss()
                fragment.showMessage(fragment.getString(StringResources.toast_device_removed), false)
            }
            is SecurityEvent.DeviceRenamed -> {
                // A negative index means the device is not listed; the row is then left as is, but
                // the toast still shows.
                fragment.findDeviceIndex(events.deviceId).takeIf { it > -1 }?.also {
                    val oldData = (fragment.adapter.data as MutableList<DeviceInfoItem>)[it]
                    // The rebuilt DeviceInfo keeps the user, device id, last-seen time and IP,
                    // with only the display name changed; the crypto info is reused.
                    val newData = DeviceInfoItem(
                        DeviceInfo(
                            oldData.deviceInfo.userId, oldData.deviceInfo.deviceId,
                            events.newName,
                            oldData.deviceInfo.lastSeenTs, oldData.deviceInfo.lastSeenIp
                        ),
                        oldData.cryptoDeviceInfo
                    )
                    fragment.adapter.setData(it, newData)
                }
                fragment.showMessage(fragment.getString(StringResources.toast_device_renamed_to, events.newName), false)
            }
            is SecurityEvent.RequestPassword -> {
                fragment.sessionCallback = fragment.showEditDialog(
                    title = StringResources.title_authentication,
                    message = fragment.getString(
                        StringResources.dialog_message_authentication,
                        fragment.getString(StringResources.title_remove_session)
                    ),
                    hint = fragment.getString(StringResources.hint_input_login_password),
                    textInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    required = false,
                    checkText = true
                ) {
                    // Empty input returns the hint as the error and keeps the dialog open;
                    // otherwise the password goes to the view model to finish removal.
                    val it2 = it.text.toString()
                    if(TextUtils.isEmpty(it2)) {
                        fragment.getString(StringResources.hint_input_login_password)
                    } else {
                        fragment.viewModel.handleDeviceRemovePassword(it2)
                        null
                    }
                }
            }
            else -> {}
        }
        events.consumed = true
    }
}
