/*
 * Rebuilds the contact list for each new user list: the helper's earlier observers on the fragment
 * are dropped, the adapter takes the list, and the helper binds to the new users.
 */
package app.select.member.contact

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.contact.SelectContactFragment
import androidx.lifecycle.Observer

class ContactUsersObserver(private val contactFragment: SelectContactFragment) : Observer<List<User>> {
    override fun onChanged(list: List<User>) {
        contactFragment.helper.removeObservers(contactFragment)
        contactFragment.adapter.setNewData(list)
        contactFragment.helper.bindUsers(contactFragment, contactFragment.adapter, list)
    }
}
