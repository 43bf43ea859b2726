package app.contact.group

import ai.ralnerel.eachchat.android.contact.group.ContactsGroupChatListFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

class GroupListObserver<T>(private val fragment: ContactsGroupChatListFragment) : Observer<DiffUtil.DiffResult> {

    override fun onChanged(it: DiffUtil.DiffResult) {
        // Data is set before dispatching so the adapter's positions match the diff.
        fragment.adapter.setData(fragment.viewModel.groupList)
        it.dispatchUpdatesTo(fragment.adapter)
    }

}
