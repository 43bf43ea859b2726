/*
 * Starts a new search each time the search field's text changes, and only afterTextChanged does
 * anything.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.chat.room.setting.file.SearchRoomFileActivity
import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val activity: SearchRoomFileActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Clearing the field empties the shown results and starts no search.
        if (s.isNullOrEmpty()) {
            activity.showSearchResults(null)
        } else {
            val keyWord: String = s.toString()
            // Old results are cleared and the adapter's keyword is set before the request, so
            // later load-more calls use the new keyword.
            activity.showSearchResults(null)
            activity.adapter.keyword = keyWord
            activity.viewModel.search(activity.roomId, keyWord, true, 0)
        }
    }
}
