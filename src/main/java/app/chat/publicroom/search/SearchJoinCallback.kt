/*
 * Reports the outcome of a room join to the search view model. In both cases the loading flag is
 * cleared first. Success then posts JoinRoomAction with the room id and alias, and failure posts
 * the error and SearchError.
 */
package app.chat.publicroom.search

import app.chat.publicroom.RoomDirectoryAction
import org.matrix.android.sdk.api.MatrixCallback

class SearchJoinCallback(
    private val viewModel: SearchPublicRoomViewModel,
    private val roomId: String,
    private val primaryAlias: String?
) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        viewModel.loading.postValue(false)
        viewModel.searchState.postValue(RoomDirectoryAction.JoinRoomAction(roomId, primaryAlias))
    }

    override fun onFailure(failure: Throwable) {
        viewModel.loading.postValue(false)
        viewModel.error.postValue(failure)
        viewModel.searchState.postValue(RoomDirectoryAction.SearchError(failure.message.orEmpty()))
    }
}
