package app.chat.publicroom.search

import ai.ralnerel.eachchat.android.chat.room.publicroom.search.SearchPublicRoomActivity

/** Searches the directory of my server for the typed text (the view model then asks the server the text names). */
class SearchDelayedRunnable(private val activity: SearchPublicRoomActivity) : Runnable {
    override fun run() {
        activity.adapter.highlightKeyword = activity.keyword
        activity.viewModel.search(true, activity.keyword)
    }
}
