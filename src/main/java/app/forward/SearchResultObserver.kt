/*
 * Shows search results only when their keyword equals the view model's current keyword, so a
 * slower earlier search cannot replace newer results.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import androidx.lifecycle.Observer

class SearchResultObserver(val activity: ForwardSearchActivity): Observer<ForwardSearchViewModel.SearchState> {
    override fun onChanged(it: ForwardSearchViewModel.SearchState) {
        when (it) {
            is ForwardSearchViewModel.SearchState.SearchResult -> {
                // Ignore results of an outdated keyword
                if (activity.viewModel.keyword != it.keyword) return
                activity.showSearchResults(it.rooms)
            }
        }
    }
}
