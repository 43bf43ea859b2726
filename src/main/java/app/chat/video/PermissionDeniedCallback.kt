/*
 * An action that, when executed, shows the permission_defined string as a toast on the given video
 * activity.
 */
package app.chat.video

import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import app.chat.R
import app.base.action.ActionBase
import app.util.ToastUtils2

class PermissionDeniedCallback(private val activity: VideoPlayActivity) : ActionBase() {
    override fun execute() {
        ToastUtils2.showToastResId(
            activity,
            R.string.permission_defined
        )
    }
}
