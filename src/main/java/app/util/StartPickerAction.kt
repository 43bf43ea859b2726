/*
 * Calls FileUtils.pickImage with 10000 when PermissionRequests.requestStorage is granted.
 */
package app.util

import app.base.action.ActionBase
import android.app.Activity
import app.share.FileUtils

class StartPickerAction(private val activity: Activity) : ActionBase() {
    override fun execute() {
        FileUtils.pickImage(activity, 10000)
    }
}
