/*
 * Routes view model search states to the list: a first-page result replaces the list, a
 * further-page result is appended, and any other state is ignored.
 */
package app.chat.search

import androidx.lifecycle.Observer

class SearchStateObserver(private val activity: SearchAllActivity) : Observer<SearchResultState?> {
    override fun onChanged(searchState: SearchResultState?) {
        if (searchState is SearchResultState.SearchResult) {
            activity.showSearchResults(searchState.result, false)
        } else if (searchState is SearchResultState.SearchMoreResult) {
            activity.showSearchResults(searchState.result, true)
        }
    }

}
