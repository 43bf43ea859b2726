/*
 * Reacts to each new member list by clearing the activity's selection bindings, loading the users
 * into the member adapter, and then binding the selection store to the new users.
 */
package app.chat.room.create.ui

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.chat.room.create.CreateGroupActivity
import androidx.lifecycle.Observer

class CreateGroupUsersObserver(private val activity: CreateGroupActivity) :
    Observer<List<User>> {

    override fun onChanged(users: List<User>) {
        activity.selectionStore.detachAll(activity)
        activity.memberAdapter.setNewData(users)
        activity.selectionStore.bindUsers(activity, activity.memberAdapter, users)
    }

}
