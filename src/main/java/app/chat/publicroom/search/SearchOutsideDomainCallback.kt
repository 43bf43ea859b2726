/*
 * Handles the reply from another server's directory. Every page is posted with isLoadMore set to
 * true, so the observer appends it to the shown list and removes duplicates instead of replacing
 * the list.
 */
package app.chat.publicroom.search

import app.chat.publicroom.RoomDirectoryAction
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse

/** Another server's rooms: they join the rooms of my server already shown. */
class SearchOutsideDomainCallback(
    private val viewModel: SearchPublicRoomViewModel,
    private val isLoadFirstPage: Boolean
) : MatrixCallback<PublicRoomsResponse> {
    override fun onSuccess(data: PublicRoomsResponse) {
        viewModel.searchState.postValue(RoomDirectoryAction.SearchResultAction(data.chunk, true))
    }

    override fun onFailure(failure: Throwable) {
        // A failure posts only SearchError, which closes the dialog and stops the searching state.
        viewModel.searchState.postValue(RoomDirectoryAction.SearchError(failure.message.orEmpty()))
    }
}
