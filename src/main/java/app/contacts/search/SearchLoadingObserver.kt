/*
 * Observer that clears the activity's showBack flag and then forwards each posted item list,
 * possibly null, to showResults; SearchResultObserver differs only in setting the flag to true.
 */
package app.contacts.search

import ai.ralnerel.eachchat.android.search.ContactsSearchActivity
import ai.ralnerel.eachchat.android.search.adapter.ContactsSearchAdapter
import androidx.lifecycle.Observer

class SearchLoadingObserver(private val searchActivity: ContactsSearchActivity) : Observer<List<ContactsSearchAdapter.Item>?> {

    override fun onChanged(it: List<ContactsSearchAdapter.Item>?) {
        searchActivity.showBack = false
        searchActivity.showResults(it)
    }

}
