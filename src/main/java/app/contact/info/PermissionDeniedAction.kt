/*
 * Action run when a permission request is denied; it shows the permission_defined toast on the
 * given activity.
 */
package app.contact.info

import app.backup.prefs.BaseCompatActivity
import app.base.action.ActionBase
import app.util.ToastUtils2
import app.binding.StringIds

class PermissionDeniedAction(private val activity: BaseCompatActivity) : ActionBase() {

    override fun execute() {
        ToastUtils2.showToast(activity, StringIds.permission_defined)
    }
}
