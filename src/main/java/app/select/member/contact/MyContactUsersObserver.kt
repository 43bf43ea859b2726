/*
 * Rebuilds the my-contacts list for each new user list. It loads the index characters, drops the
 * helper's old observers on the fragment, fills the adapter, then binds the helper to the new
 * users.
 */
package app.select.member.contact

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.contact.SelectMyContactFragment
import androidx.lifecycle.Observer

class MyContactUsersObserver(private val myContactFragment: SelectMyContactFragment) : Observer<List<User>> {
    override fun onChanged(list: List<User>) {
        // Index characters come from the same list the adapter shows.
        myContactFragment.viewModel.loadIndexChars(list)
        myContactFragment.helper.removeObservers(myContactFragment)
        myContactFragment.adapter.setNewData(list)
        myContactFragment.helper.bindUsers(myContactFragment, myContactFragment.adapter, list)
    }
}
