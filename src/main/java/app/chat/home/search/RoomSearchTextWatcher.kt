package app.chat.home.search

import ai.ralnerel.eachchat.android.chat.home.search.SearchRoomActivity
import android.text.Editable
import android.text.TextWatcher

/**
 * Searches the joined rooms by name as the keyword is typed; an emptied field clears the list.
 */
class RoomSearchTextWatcher(val activity: SearchRoomActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val keyword = s?.toString()?.trim().orEmpty()
        if (keyword.isEmpty()) {
            activity.viewModel.searchKeyword = null
            activity.showSearching(false)
            activity.showSearchResults(emptyList())
            return
        }
        activity.showSearching(true)
        activity.viewModel.search(keyword)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
