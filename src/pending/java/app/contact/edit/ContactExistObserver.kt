/*
 * Shows the contact-exists toast whenever the observed flag becomes true; false values are
 * ignored.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivity
import androidx.lifecycle.Observer
import app.contact.R

class ContactExistObserver<T>(private val activity: ContactEditAddActivity) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) activity.showToast(activity.getString(R.string.contact_exist))
    }
}
