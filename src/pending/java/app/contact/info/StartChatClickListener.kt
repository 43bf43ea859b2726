/*
 * Opens the edit/add contact screen for the owner's activity contactId, then reports the click to
 * analytics and ignores any failure.
 */
package app.contact.info

import android.view.View
import app.router.ContactNavigator
import com.analysys.allgro.plugin.ASMProbeHelp

class StartChatClickListener(
    private val owner: StartChatOwner
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null contactId skips the navigation only.
        owner.activity.contactId?.let { ContactNavigator.openEditAddContact(owner.activity, it) }
        try {
            // Report the click to the analytics SDK
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (throwable: Throwable) {
        }
    }
}
