package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import app.base.action.ActionBase
import app.base.util.ToastUtils
import app.attachment.StringRes

class CameraPermissionCallback(private val activity: CallActivity) : ActionBase() {
    /**
     * Granting only shows a toast; no capture starts here.
     */
    override fun onGranted() {
        ToastUtils.showToast(activity, StringRes.permission_defined)
    }
}
