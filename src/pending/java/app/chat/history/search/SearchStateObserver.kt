package app.chat.history.search

import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import c.s.J

class SearchStateObserver(val activity: SearchHistoryActivity) : J<SearchState> {
    override fun a(state: SearchState) {
        when (state) {
            is SearchState.SearchResult -> activity.onSearchResults(state.result, false)
            is SearchState.SearchMoreResult -> activity.onSearchResults(state.result, true)
            is SearchState.Idle -> {
                SearchHistoryActivity.setLoadingState(activity, false)
                activity.adapter.setEnableLoadMore(true)
            }
        }
    }
}
