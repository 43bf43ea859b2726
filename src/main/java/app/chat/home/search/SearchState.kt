/*
 * Search outcomes: SearchResult pairs the keyword with the matched rooms, which may be null.
 */
package app.chat.home.search

import org.matrix.android.sdk.api.session.room.model.RoomSummary

sealed class SearchState {
    data class SearchResult(
        val keyword: String,
        val rooms: List<RoomSummary>?
    ): SearchState()
}
