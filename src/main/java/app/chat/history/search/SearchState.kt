/*
 * Search outcomes: idle, a first page of hits, or a further page; either list may be null.
 */
package app.chat.history.search

sealed class SearchState {
    object Idle : SearchState()
    data class SearchResult(val result: List<EventAndSenderWrap>?) : SearchState()
    data class SearchMoreResult(val result: List<EventAndSenderWrap>?) : SearchState()
}
