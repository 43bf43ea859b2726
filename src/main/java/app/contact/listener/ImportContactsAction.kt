/*
 * Opens a file picker for the contact import, passing 882, which differs from the 883 used by the
 * export action.
 */
package app.contact.listener

import android.app.Activity
import app.base.action.ActionBase
import app.router.FilePickerNavigator

class ImportContactsAction(private val activity: Activity) : ActionBase() {
    override fun execute() {
        FilePickerNavigator.pickFile(activity, null, 882)
    }
}
