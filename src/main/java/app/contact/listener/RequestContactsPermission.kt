/*
 * execute only shows the permission_defined toast on the given activity; no permission request is
 * made here.
 */
package app.contact.listener

import android.app.Activity
import app.binding.StringIds
import app.base.action.ActionBase
import app.util.ToastUtils2

class RequestContactsPermission(private val activity: Activity) : ActionBase() {

    override fun execute() {
        ToastUtils2.show(activity, StringIds.permission_defined)
    }
}
