/*
 * When executed, opens the file picker from the given activity through
 * FilePickerNavigator.pickFile with null and 882.
 */
package app.security.privacy

import android.app.Activity
import app.base.action.ActionBase
import app.router.FilePickerNavigator

class RequestStorageAccess(private val activity: Activity) : ActionBase() {

    override fun execute() {
        FilePickerNavigator.pickFile(activity,null, 882)
    }
}
