package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import app.base.action.ActionBase
import app.base.util.ToastUtils
import app.attachment.StringRes

class MicrophonePermissionCallback(private val activity: CallActivity) : ActionBase() {
    override fun onGranted() {
        // Granting only shows a toast; no capture starts here.
        ToastUtils.showToast(activity, StringRes.permission_defined)
    }
}
