/*
 * Observes selected user ids grouped under keys and, while the contact fragment is on screen,
 * flattens them into one list in its view model.
 */
package app.select.member.contact

import ai.ralnerel.eachchat.android.contact.select.contact.SelectContactFragment
import androidx.lifecycle.Observer

class ContactSelectedIdsObserver(private val contactFragment: SelectContactFragment) : Observer<HashMap<String, MutableList<String>>> {
    override fun onChanged(map: HashMap<String, MutableList<String>>) {
        if (map == null) return
        // A hidden fragment skips the update and keeps its last list.
        if (!contactFragment.isVisible) return
        // Merge the ids of all groups without duplicates
        val list = mutableListOf<String>()
        map.entries.forEach {
            it.value.forEach { userId ->
                if (!list.contains(userId)) {
                    list.add(userId)
                }
            }
        }
        // For example, {a:[u1,u2], b:[u2,u3]} gives [u1,u2,u3], with the group order following the
        // HashMap's iteration.
        contactFragment.viewModel.selectedIds.value = list
    }
}
