/*
 * Refreshes the contact list when the users change. It removes the helper's observers from the
 * fragment, replaces the adapter data and then binds the new users, in that order.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contacts.fragment.RealContactsFragment
import androidx.lifecycle.Observer

class ContactsChangeObserver(private val fragment: RealContactsFragment) : Observer<List<User>?> {
    override fun onChanged(users: List<User>?) {
        fragment.helper.removeObservers(fragment)
        fragment.adapter.setNewData(users)
        fragment.helper.bindUsers(fragment, fragment.adapter, users)
    }
}
