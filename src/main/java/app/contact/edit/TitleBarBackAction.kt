/*
 * A title bar text action whose tap passes back handling to the activity's handleBack; the given
 * name is handed to the TextAction constructor.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import android.view.View

class TitleBarBackAction(
    private val activity: ContactEditAddActivityV2,
    name: String
) : TitleBar.TextAction(name) {
    override fun onAction(view: View?) {
        ContactEditAddActivityV2.handleBack(activity)
    }
}
