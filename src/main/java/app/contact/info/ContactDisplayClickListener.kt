/*
 * Opens the contact preview for the activity's current contact, then reports the click to the
 * analytics SDK.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import android.view.View
import app.router.ContactNavigator
import com.analysys.allgro.plugin.ASMProbeHelp

class ContactDisplayClickListener(
    private val activity: ContactInfoActivityV2
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If the LiveData or its value is null, no screen opens, but the click is still reported.
        activity.viewModel.contactInfo?.value?.let {
            ContactNavigator.openContactPreview(activity, it.contactId, null)
        }
        // The empty catch keeps any analytics failure from leaving onClick.
        try {
            // Report the click to the analytics SDK
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (throwable: Throwable) {
        }
    }

}
