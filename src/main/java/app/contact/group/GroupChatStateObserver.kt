/*
 * Reacts to ContactGroupState changes for the group chat activity: Search adds a search fragment
 * tagged with its class simple name, and Idle does nothing.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.contact.group.ContactGroupListSearchFragment
import ai.ralnerel.eachchat.android.contact.group.ContactsGroupChatActivity
import androidx.lifecycle.Observer

class GroupChatStateObserver(private val activity: ContactsGroupChatActivity) : Observer<ContactGroupState> {

    override fun onChanged(it: ContactGroupState) {
        if (it == ContactGroupState.Search) {
            // Each Search emission adds a new fragment instance.
            activity.addFragment(ContactGroupListSearchFragment(), ContactGroupListSearchFragment::class.simpleName)
        } else if (it == ContactGroupState.Idle) {
        }
    }

}
