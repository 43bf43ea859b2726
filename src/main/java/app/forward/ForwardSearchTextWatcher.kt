/*
 * Restarts the group-name search on every edit, clearing old results first and cancelling the
 * previous search job before storing the new one.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import android.text.Editable
import android.text.TextWatcher

class ForwardSearchTextWatcher(private val activity: ForwardSearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Clearing the box cancels any running search and leaves results empty.
        if (s == null || s.isEmpty()) {
            activity.searchJob?.cancel()
            activity.showSearchResults(null)
            return
        }
        val keyWord = s.toString()
        activity.showSearchResults(null)

        activity.searchJob?.cancel()
        activity.adapter.searchKey = keyWord
        // The returned job is kept so the next edit can cancel it.
        activity.searchJob = activity.viewModel.searchGroupName(keyWord, activity.adapter.selectedIds)
    }

}
