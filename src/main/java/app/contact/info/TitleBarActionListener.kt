/*
 * Title bar icon action that passes the current display contact to addOrUpdateContact.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import android.view.View

/**
 * Listener for title bar action
 */
class TitleBarActionListener(val activity: ContactInfoActivity, icon: Int) : 
    TitleBar.IconAction(icon) {

    override fun onAction(v: View) {
        val contact = activity.viewModel.contactsDisplay.value
        // Nothing happens while contactsDisplay has no value yet.
        contact?.let {
            activity.viewModel.addOrUpdateContact(it)
        }
    }
}
