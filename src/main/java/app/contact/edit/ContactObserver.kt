/*
 * Passes each contact emitted by LiveData to the activity's showContact, updateUi and loadAvatar
 * helpers, in that order, and does nothing when the value is null.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.Observer

class ContactObserver(
    private val activity: ContactEditAddActivityV2
) : Observer<ContactsDisplayBeanV2> {
    override fun onChanged(t: ContactsDisplayBeanV2) {
        if (t != null) {
            ContactEditAddActivityV2.showContact(activity, t)
            ContactEditAddActivityV2.updateUi(activity)
            ContactEditAddActivityV2.loadAvatar(activity)
        }
    }
}
