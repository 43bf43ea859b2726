/*
 * Drives the search from the text box; only afterTextChanged acts on edits.
 */
package app.contacts.search

import ai.ralnerel.eachchat.android.search.ContactsSearchActivity
import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val searchActivity: ContactsSearchActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text counts as blank, so it cancels any running searchJob and hides the
        // searching state instead of searching.
        if (s.isNullOrBlank()) {
            searchActivity.searchJob?.cancel()
            searchActivity.showSearching(false)
            searchActivity.showResults(null)
        } else {
            val keyword = s.toString()
            searchActivity.showResults(null)
            searchActivity.showSearching(true)
            // Non-blank text stays non-empty after trimming, so onQueryChanged never receives an
            // empty keyword.
            searchActivity.onQueryChanged(keyword.trim())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //no op
    }
}
