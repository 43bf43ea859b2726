/*
 * Closed set of public room actions: join or go to a room by ID, deliver search results, or report
 * a search error.
 */
package ai.ralnerel.eachchat.android.chat.room.publicroom

import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoom

sealed class PublicRoomAction {
    data class JoinRoomAction(val roomId: String): PublicRoomAction()

    data class GotoRoomAction(val roomId: String): PublicRoomAction()

    /**
     * data is nullable, so receivers must handle a missing list; isLoadMore flags a load-more
     * result.
     */
    data class SearchResultAction(val data: List<PublicRoom>?, val isLoadMore: Boolean): PublicRoomAction()

    data class SearchError(val reason: String): PublicRoomAction()
}
