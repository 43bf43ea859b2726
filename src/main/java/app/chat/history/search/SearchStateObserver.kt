/*
 * Routes each search state to the history-search activity: first-page and further-page results
 * both go to onSearchResults, told apart by its boolean flag, while Idle ends loading and turns
 * load-more back on.
 */
package app.chat.history.search

import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import androidx.lifecycle.Observer

class SearchStateObserver(val activity: SearchHistoryActivity) : Observer<SearchState> {
    override fun onChanged(state: SearchState) {
        when (state) {
            is SearchState.SearchResult -> activity.onSearchResults(state.result, false)
            is SearchState.SearchMoreResult -> activity.onSearchResults(state.result, true)
            is SearchState.Idle -> {
                activity.setLoading(false)
                activity.adapter.setEnableLoadMore(true)
            }
        }
    }
}
