/*
 * Starts deleting the settings screen's contact through its view model, then logs the click to
 * analytics.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.contact.edit.settings.ContactSettingsActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class DeleteContactClickListener(val activity: ContactSettingsActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        // A null contact id skips the delete, but the click is still tracked.
        activity.contactId?.let {
            activity.viewModel.deleteContact(it)
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
