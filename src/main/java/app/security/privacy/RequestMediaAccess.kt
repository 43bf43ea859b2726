/*
 * When executed, opens the folder picker from the given activity through
 * FilePickerNavigator.pickFolder with null and 883.
 */
package app.security.privacy

import android.app.Activity
import app.base.action.ActionBase
import app.router.FilePickerNavigator

class RequestMediaAccess(private val activity: Activity) : ActionBase() {

    override fun execute() {
        FilePickerNavigator.pickFolder(activity, null, 883)
    }
}
