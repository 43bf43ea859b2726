/*
 * Hands the trimmed text of the search field to SearchAllRoomMessageActivity's view model after
 * each edit. Only afterTextChanged acts.
 */
package app.chat.home.search

import ai.ralnerel.eachchat.android.chat.home.search.SearchAllRoomMessageActivity
import android.text.Editable
import android.text.TextWatcher

/**
 * Starts the screen's search for each non-blank keyword typed.
 */
class AllRoomSearchTextWatcher(val activity: SearchAllRoomMessageActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Trimming makes "  " empty. Clearing the field or typing only spaces starts no search,
        // and this watcher leaves earlier results as they are.
        val keyword = s?.toString()?.trim().orEmpty()
        if (keyword.isNotEmpty()) {
            activity.viewModel.search(keyword)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
