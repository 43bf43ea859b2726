/*
 * Hands each emitted list of contact display beans to the activity's view model, whose
 * loadMyContacts converts, sorts and publishes them as users.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.Observer

class ContactsObserver(val activity: MyContactsActivity) : Observer<List<ContactsDisplayBeanV2>> {
    override fun onChanged(t: List<ContactsDisplayBeanV2>) {
        bindContacts(t)
    }

    private fun bindContacts(t: List<ContactsDisplayBeanV2>?) {
        activity.viewModel.loadMyContacts(t)
    }

}
