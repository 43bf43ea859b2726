/*
 * Shows search results in SearchRoomActivity.
 */
package app.chat.home.search

import ai.ralnerel.eachchat.android.chat.home.search.SearchRoomActivity
import androidx.lifecycle.Observer

class SearchStateObserver(val activity: SearchRoomActivity): Observer<SearchState> {
    override fun onChanged(t: SearchState) {
        when (t) {
            is SearchState.SearchResult -> {
                // Results for a keyword other than the current one are dropped, so an older
                // query's late reply cannot replace newer results.
                if (activity.viewModel.searchKeyword != t.keyword) {
                    return
                }
                activity.adapter.keyword = t.keyword
                activity.showSearchResults(t.rooms.orEmpty())
            }
        }
    }
}
