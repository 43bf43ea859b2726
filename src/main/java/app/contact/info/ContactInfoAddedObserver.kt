/*
 * Shows an added-to-my-contacts toast when the observed Boolean is true; a false value does
 * nothing.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import androidx.lifecycle.Observer
import app.binding.StringIds

/**
 * Observer for successful contact addition
 */
class ContactInfoAddedObserver(val activity: ContactInfoActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            val message = activity.getString(StringIds.added_to_my_contacts)
            activity.showToast(message)
        }
    }
}
