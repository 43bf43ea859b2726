/*
 * Feeds a new member list to the picker while it is visible: the view model computes index letters
 * from it, then the adapter shows it.
 */
package select.member.org

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment
import androidx.lifecycle.Observer

class MembersObserver(private val fragment: SelectMemberFragment) : Observer<List<User>> {
    override fun onChanged(users: List<User>) {
        if (!fragment.isVisible) {
            return
        }
        fragment.viewModel.loadIndexChars(users)
        fragment.adapter.setNewData(users)
    }
}
