/*
 * Starts a new server search for the history screen after each edit of the query field; the other
 * two callbacks do nothing.
 */
package app.chat.history.search

import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val activity: SearchHistoryActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // Clearing the text clears results without starting a search; the empty keyword outdates a
        // search still running.
        if (editable == null || editable.isEmpty()) {
            activity.onSearchResults(null, false)
            activity.viewModel.searchInServer(null, 0)
        } else {
            val keyWord = editable.toString()
            activity.onSearchResults(null, false)
            activity.setLoading(true)
            // The keyword is kept on the adapter, where LoadMoreListener and
            // HistoryItemClickListener read it back.
            activity.adapter.highlightKeyword = keyWord
            // Load-more stays off until the search reports Idle, which SearchStateObserver uses to
            // turn it back on.
            activity.adapter.setEnableLoadMore(false)
            activity.viewModel.searchInServer(keyWord, activity.adapter.itemCount)
        }
    }

}
