/*
 * Title bar icon action that opens contact settings for the contactId of the view model's current
 * contactInfo.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import android.view.View
import app.router.ContactNavigator

/**
 * Listener for title bar action
 */
class TitleBarV2ActionListener(val activity: ContactInfoActivityV2, icon: Int) : 
    TitleBar.IconAction(icon) {

    override fun onAction(v: View) {
        // A null LiveData, value or contactId makes the click do nothing.
        val contact = activity.viewModel.contactInfo
            ?.value
            ?.contactId
        contact?.let {
            ContactNavigator.openContactSettings(activity, it)
        }
    }
}
