/*
 * Runs when storage permission is denied and shows the permission_defined toast on the host
 * activity.
 */
package app.preview.actions

import ai.ralnerel.eachchat.R
import app.base.action.ActionBase
import app.util.ToastUtils2

class StorageDeniedAction(private val parent: SaveImageClickListener?) : ActionBase() {
    override fun execute() {
        ToastUtils2.showToastRes(parent!!.hostActivity, R.string.permission_defined)
    }
}
