/*
 * Observer for started member searches: it sets backIconShown to true before passing the list,
 * possibly null, to showResults, so the flag is updated when results render.
 */
package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SearchMemberAdapterV2
import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import androidx.lifecycle.Observer

class MemberSearchStartedObserver(
    private val fragment: SelectSearchFragment
) : Observer<List<SearchMemberAdapterV2.BaseItem>?> {
    override fun onChanged(items: List<SearchMemberAdapterV2.BaseItem>?) {
        fragment.backIconShown = true
        fragment.showResults(items)
    }

}
