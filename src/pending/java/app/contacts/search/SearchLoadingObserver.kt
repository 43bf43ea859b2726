package app.contacts.search

import ai.ralnerel.eachchat.android.search.ContactsSearchActivity
import ai.ralnerel.eachchat.android.search.adapter.ContactsSearchAdapter
import androidx.lifecycle.Observer

class SearchLoadingObserver(private val searchActivity: ContactsSearchActivity) : Observer<List<ContactsSearchAdapter.SearchItem>> {

    override fun onChanged(it: List<ContactsSearchAdapter.SearchItem>?) {
        // Interim results disable back, unlike SearchResultObserver. Null passes through
        // unchanged.
        searchActivity.setShowBack(false)
        searchActivity.showResults(it)
    }

}
