/*
 * A closed set of room directory outcomes: joining or going to a room by id with an optional
 * alias, a search error with its reason, or search results flagged as a load-more page.
 */
package app.chat.publicroom

import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoom

sealed class RoomDirectoryAction {
    data class JoinRoomAction(val roomId: String, val primaryAlias: String?) : RoomDirectoryAction()
    data class GotoRoomAction(val roomId: String, val primaryAlias: String?) : RoomDirectoryAction()
    data class SearchError(val reason: String) : RoomDirectoryAction()
    data class SearchResultAction(val data: List<PublicRoom>?, val isLoadMore: Boolean) : RoomDirectoryAction()
}
