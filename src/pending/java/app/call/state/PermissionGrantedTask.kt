/*
 * Runs once permission is granted: it calls the activity's onPermissionGranted, then hangs up if
 * the shared BooleanRef is true.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.VideoCallActivity
import app.base.action.ActionBase
import kotlin.jvm.internal.Ref

class PermissionGrantedTask(
    private val activity: VideoCallActivity,
    private val granted: Ref.BooleanRef
) : ActionBase() {

    override fun execute() {
        with(activity) {
            onPermissionGranted()
            // element is read when execute runs, so a change made to the shared flag after
            // construction still takes effect.
            if (granted.element) {
                viewModel.handleAction(CallAction.Hangup)
            }
        }
    }
}
