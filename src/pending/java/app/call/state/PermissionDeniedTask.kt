/*
 * Shows a toast with the permission_defined string when the task is executed.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.VideoCallActivity
import app.call.R
import app.base.action.ActionBase
import app.util.ToastUtils2

class PermissionDeniedTask(
    private val activity: VideoCallActivity
) : ActionBase() {

    override fun execute() {
        ToastUtils2.show(activity, R.string.permission_defined)
    }
}
