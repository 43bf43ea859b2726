/*
 * Handles taps on a device's action buttons by comparing the view's tag with the localized rename
 * and remove labels. Rename opens an edit dialog whose validator returns an error text or null,
 * and the view model is called only for an accepted name. Remove goes straight to the view model.
 * Every path reports the click to the analytics probe.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.ActiveSessionsFragment
import android.text.TextUtils
import android.view.View
import app.security.privacy.model.DeviceInfoItem
import app.usercenter.StringResources
import com.analysys.allgro.plugin.ASMProbeHelp

class DeviceActionClickListener(
    private val fragment: ActiveSessionsFragment,
    private val deviceInfo: DeviceInfoItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // While the fragment is finishing, the click is only tracked.
        if (fragment.isFinishing) {
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(v, false)
            } catch (e: Throwable) {
            }
            return
        }
        // 重命名
        when (v.tag as String) {
            fragment.getString(StringResources.btn_rename) -> fragment.showEditDialog(
                title = StringResources.btn_rename,
                message = null,
                hint = fragment.getString(StringResources.hint_device_name),
                textInputType = null,
                required = true,
                checkText = true
            ) { newName ->
                when {
                    // A non-null result is shown as the dialog error and null accepts, so empty
                    // names and names equal to the current one are rejected.
                    TextUtils.isEmpty(newName.text.toString()) -> {
                        fragment.getString(StringResources.rename_name_empty_hint)
                    }
                    TextUtils.equals(newName.text.toString(), deviceInfo.deviceInfo.displayName) -> {
                        fragment.getString(StringResources.rename_cannot_same_with_the_original)
                    }
                    else -> {
                        fragment.viewModel.renameDevice(deviceInfo.deviceInfo.deviceId!!, newName.text.toString())
                        null
                    }
                }
            }
            fragment.getString(StringResources.btn_remove) -> fragment.viewModel.removeDevice(deviceInfo.deviceInfo.deviceId)
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
