/*
 * Title bar icon action that sets the fragment's view model rooms state to Search, which
 * GroupChatStateObserver turns into the search fragment.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.group.ContactsGroupChatListFragment
import android.view.View

class GroupChatTitleListener(private val fragment: ContactsGroupChatListFragment, drawableResource: Int) : TitleBar.IconAction(drawableResource) {

    override fun onAction(view: View?) {
        fragment.viewModel.roomsState.value = ContactGroupState.Search
    }

}
