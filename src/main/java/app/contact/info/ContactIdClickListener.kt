/*
 * Opens the edit/add contact screen for the activity's contactId, then reports the click to the
 * analytics SDK and ignores any throwable it raises.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import android.view.View
import app.router.ContactNavigator
import com.analysys.allgro.plugin.ASMProbeHelp

class ContactIdClickListener(
    private val activity: ContactInfoActivityV2
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null contactId skips only the navigation, and the click is still tracked.
        activity.contactId?.let { ContactNavigator.openEditAddContact(activity, it) }
        try {
            // Report the click to the analytics SDK
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (throwable: Throwable) {
        }
    }

}
