/*
 * Rebuilds the selected-member list for each new user list: the helper's earlier observers are
 * dropped, the adapter takes the list, and the helper binds to the new users.
 */
package app.select.member.delete

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.delete.SelectedMemberActivity
import androidx.lifecycle.Observer

class SelectedUsersObserver(private val activity: SelectedMemberActivity) : Observer<List<User>> {
    override fun onChanged(list: List<User>) {
        activity.selectionHelper.removeObservers(activity)
        activity.adapter.setNewData(list)
        activity.selectionHelper.bindUsers(activity, activity.adapter, list)
    }
}
