/*
 * Observer for finished member searches: it clears the fragment's backIconShown flag before
 * passing the list, possibly null, to showResults, so the flag already holds false when results
 * are shown.
 */
package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SearchMemberAdapterV2
import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import androidx.lifecycle.Observer

class MemberSearchFinishedObserver(private val fragment: SelectSearchFragment) : Observer<List<SearchMemberAdapterV2.BaseItem>?> {
    override fun onChanged(items: List<SearchMemberAdapterV2.BaseItem>?) {
        fragment.backIconShown = false
        fragment.showResults(items)
    }

}
