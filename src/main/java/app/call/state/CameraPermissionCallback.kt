/*
 * When executed, shows a toast with the permission_defined string on the call activity and does
 * nothing else.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import app.base.action.ActionBase
import app.util.ToastUtils2
import app.attachment.StringRes

class CameraPermissionCallback(private val activity: CallActivity) : ActionBase() {
    override fun execute() {
        ToastUtils2.showToast(activity, StringRes.permission_defined)
    }
}
