/*
 * An action that, when executed, shows a toast with the permission_defined string resource on the
 * given activity, the same as CheckMediaPermission.
 */
package app.security.privacy

import android.app.Activity
import app.base.action.ActionBase
import app.usercenter.StringResources
import app.util.ToastUtils2

class CheckStoragePermission(private val activity: Activity) : ActionBase() {

    override fun execute() {
        ToastUtils2.showToast(activity, StringResources.permission_defined)
    }
}
