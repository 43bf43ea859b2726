/*
 * Denied callback for the save-to-phone permission request; shows a toast telling the user the
 * permission was refused.
 */
package app.preview.action

import ai.ralnerel.eachchat.R
import app.base.action.ActionBase
import app.util.ToastUtils2

class SaveDeniedCallback(val owner: MoreActionListener) : ActionBase() {

    override fun execute() {
        ToastUtils2.showToast(owner.activity, R.string.permission_defined)
    }
}
