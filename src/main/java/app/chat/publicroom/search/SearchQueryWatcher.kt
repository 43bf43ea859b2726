package app.chat.publicroom.search

import ai.ralnerel.eachchat.android.chat.room.publicroom.search.SearchPublicRoomActivity
import android.text.Editable
import android.text.TextWatcher

/** Each change of the search text starts a search of it once the typing pauses; an empty text clears the list. */
class SearchQueryWatcher(private val activity: SearchPublicRoomActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.keyword = s?.toString()?.trim().orEmpty()
        val view = activity.binding.recyclerView
        view.removeCallbacks(activity.searchRunnable)
        if (activity.keyword.isEmpty()) {
            activity.showResults(emptyList())
            return
        }
        activity.setSearching(true)
        view.postDelayed(activity.searchRunnable, 300)
    }
}
