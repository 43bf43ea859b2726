/*
 * Separates a search result list from a load-more result list; either list may be null.
 */
package app.chat.search

sealed class SearchResultState {

    data class SearchResult(val result: List<SearchData>?) : SearchResultState()
    data class SearchMoreResult(val result: List<SearchData>?) : SearchResultState()
}
