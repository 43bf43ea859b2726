/*
 * Applies each emitted user list to the activity's adapter through a UserDiffCallback, so only
 * changed rows rebind.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import androidx.lifecycle.Observer

class UserListObserver(val activity: MyContactsActivity) : Observer<List<User>> {
    override fun onChanged(t: List<User>) {
        val userDiffCallback = UserDiffCallback(t)
        activity.adapter.setNewDiffData(userDiffCallback)
        // Jumps to the top only while the loading dialog exists and is showing; otherwise the
        // scroll position is kept.
        activity.loadingDialog?.let {
            if (it.isShowing)
                activity.binding.myContactsRv.scrollToPosition(0)
        }
    }
}
