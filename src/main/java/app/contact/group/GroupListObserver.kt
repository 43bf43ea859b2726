/*
 * Applies a computed diff to the group chat list by first swapping the adapter data to the view
 * model's allRooms.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.contact.group.ContactsGroupChatListFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

class GroupListObserver(private val fragment: ContactsGroupChatListFragment) : Observer<DiffUtil.DiffResult> {

    override fun onChanged(it: DiffUtil.DiffResult) {
        // Data is replaced before dispatching so the notifications describe the list the adapter
        // now holds.
        fragment.mAdapter.data = fragment.viewModel.allRooms
        it.dispatchUpdatesTo(fragment.mAdapter)
    }

}
