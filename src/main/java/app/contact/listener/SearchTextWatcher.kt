/*
 * Drives the contact search from the search box: only afterTextChanged acts, either resetting
 * state for blank input or clearing results, showing the loading indicator and starting a new
 * search.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactSearchActivity
import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val activity: MyContactSearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(sEditable: Editable?) {
        // isBlank already covers empty text; input such as three spaces cancels any running search
        // instead of searching.
        if (sEditable == null || sEditable.isEmpty() || sEditable.isBlank()) {
            activity.searchJob?.cancel()
            activity.showLoading(false)
            activity.showResults(emptyList())
        } else {
            // The keyword is not trimmed, so " ab" is searched with its leading space.
            val keyword = sEditable.toString()
            // Old results are cleared before the loading indicator appears, so stale matches do
            // not stay visible while loading.
            activity.showResults(emptyList())
            activity.showLoading(true)
            activity.search(keyword)
        }
    }
}
