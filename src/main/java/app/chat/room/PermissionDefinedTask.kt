/*
 * Action that, when executed, shows the permission error toast on the owning voice record
 * controller's activity.
 */
package app.chat.room

import app.base.action.ActionBase
import app.attachment.StringRes
import app.util.ToastUtils2

internal class PermissionDefinedTask(private val owner: VoiceRecordController) : ActionBase() {
    override fun execute() {
        ToastUtils2.showError(owner.activity, StringRes.permission_defined)
    }
}
