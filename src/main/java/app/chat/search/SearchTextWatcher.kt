/*
 * Reacts after each edit of the search field. Text that is not blank clears the old rows, shows
 * loading and passes the trimmed keyword on. Blank or null text stops the current search and
 * clears.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
    val activity: ChatSearchActivity
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text counts as blank, so typing spaces never starts a search.
        if (s != null && !s.isBlank()) {
            val word = s.toString()
            activity.showResults(null)
            activity.showLoading(true)
            activity.onKeywordChanged(word.trim())
        } else {
            // The job is cancelled before clearing, so a running search cannot fill in rows after
            // the field was emptied.
            activity.searchJob?.cancel()
            activity.showLoading(false)
            activity.showResults(null)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
