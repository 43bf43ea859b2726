/*
 * Observer that sets the activity's showBack flag to true before forwarding each posted item list,
 * null included, to showResults.
 */
package app.contacts.search

import ai.ralnerel.eachchat.android.search.ContactsSearchActivity
import ai.ralnerel.eachchat.android.search.adapter.ContactsSearchAdapter
import androidx.lifecycle.Observer

class SearchResultObserver(private val searchActivity: ContactsSearchActivity) : Observer<List<ContactsSearchAdapter.Item>?> {

    override fun onChanged(it: List<ContactsSearchAdapter.Item>?) {
        searchActivity.showBack = true
        searchActivity.showResults(it)
    }

}
