/*
 * Action whose only effect, when executed, is to show the permission message as a toast.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import app.base.action.ActionBase
import app.resources.AppStrings

class PermissionDeniedAction(private val activity:FilePickerActivity):ActionBase(){

    override fun execute() {
        val msg = activity.getString(AppStrings.permission_defined)
        activity.showToast(msg)
    }
}
