/*
 * Action whose execute only shows the permission_defined string as a toast over the given
 * activity.
 */
package app.chat.room

import app.attachment.StringRes
import app.backup.prefs.BaseCompatActivity
import app.util.ToastUtils2
import app.base.action.ActionBase

class PermissionRequestTask(private val chatRoom:BaseCompatActivity): ActionBase() {

    override fun execute() {
        ToastUtils2.showToast(chatRoom, StringRes.permission_defined)
    }
}
