/*
 * Opens a folder picker for the contact export, passing 883, which differs from the 882 used by
 * the import action.
 */
package app.contact.listener

import android.app.Activity
import app.base.action.ActionBase
import app.router.FilePickerNavigator

class ExportContactsAction(private val activity: Activity) : ActionBase() {

    override fun execute() {
        FilePickerNavigator.pickFolder(activity, null, 883)
    }
}
