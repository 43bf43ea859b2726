/*
 * Closes the contact settings screen once a deletion is reported, returning RESULT_OK with a
 * ContactDeleted flag on the activity's own intent.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.contact.edit.settings.ContactSettingsActivity
import android.app.Activity
import androidx.lifecycle.Observer

class ContactDeletedObserver
(val activity: ContactSettingsActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        // A false value leaves the screen open.
        if (t == true) {
            activity.intent.run {
                putExtra("ContactDeleted", true)
                activity.setResult(Activity.RESULT_OK, this)
            }
            activity.finish()
        }
    }

}
