/*
 * Shows AppStrings.permission_defined through ToastUtils2; PermissionRequests.requestStorage runs
 * it when permissions are denied.
 */
package app.util

import app.base.action.ActionBase
import android.app.Activity
import app.resources.AppStrings

class ShowCameraDeniedAction(private val activity: Activity) : ActionBase() {
    override fun execute() {
        ToastUtils2.show(activity, AppStrings.permission_defined);
    }
}
