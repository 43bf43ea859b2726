/*
 * When executed, shows the permission_defined string as a toast on the given activity.
 */
package app.contact.info

import app.base.action.ActionBase
import app.backup.prefs.BaseCompatActivity
import app.util.ToastUtils2
import app.binding.StringIds

class PermissionRequestRunnable(
    private val request: BaseCompatActivity,
) : ActionBase() {
    override fun execute() {
        ToastUtils2.showToast(request, StringIds.permission_defined)
    }
}
