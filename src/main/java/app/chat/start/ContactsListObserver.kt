/*
 * Refreshes the start-chat contact list when new data arrives. Old avatar subscriptions are
 * detached first, then the adapter gets the new list, and then each new row is bound to live
 * profile updates.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.chat.start.StartChatActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.Observer

class ContactsListObserver(private val activity: StartChatActivity) : Observer<List<ContactsDisplayBean>?> {
    override fun onChanged(it: List<ContactsDisplayBean>?) {
        onContactsLoaded(it)
    }

    fun onContactsLoaded(it: List<ContactsDisplayBean>?) {
        activity.indexHelper.detachAll(activity)
        activity.contactsAdapter.setNewData(it)
        activity.indexHelper.bindContacts(activity, activity.contactsAdapter, it)
    }
}
