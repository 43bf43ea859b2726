/*
 * Text watcher that reacts to each finished edit of the search box; the other two callbacks do
 * nothing.
 */
package app.contacts.select.search.listener

import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: SelectSearchFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val ctext = s.toString()
        // Whitespace-only text counts as empty. Either way the results are cleared, so stale rows
        // disappear. Only real text turns the indicator on and starts a search with the trimmed
        // text.
        if (ctext.isNotEmpty() && ctext.trim().isNotEmpty()) {
            fragment.showResults(null)
            fragment.setSearchingIndicator( true)
            fragment.search(ctext.trim())
            return
        }
        fragment.setSearchingIndicator( false)
        fragment.showResults(null)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
