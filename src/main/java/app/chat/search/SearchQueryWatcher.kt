/*
 * Debounces typing in the search field. Each non-empty edit stores the lowercased text as the
 * query, shows the spinner and reschedules the search task 200 ms later, so only the last edit
 * within that window searches.
 */
package app.chat.search

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

class SearchQueryWatcher(private val activity: SearchAllActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Empty text cancels any pending search and clears the list instead of searching.
        if (s == null || s.isEmpty()) {
            activity.binding.searchTitleBar.etSearch.removeCallbacks(activity.searchRunnable)
            activity.showLoading(false)
            activity.showSearchResults(null, false)
            return
        }
        activity.query = s.toString().lowercase(Locale.getDefault())
        activity.showLoading(true)
        activity.binding.searchTitleBar.etSearch.removeCallbacks(activity.searchRunnable)
        activity.binding.searchTitleBar.etSearch.postDelayed(activity.searchRunnable, 200)

    }
}
