package app.chat.publicroom.search

import app.chat.publicroom.RoomDirectoryAction
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse

/** A page of my server's directory; after a first page the server the search text names is asked too. */
class SearchDomainCallback(
    private val viewModel: SearchPublicRoomViewModel,
    private val key: String?,
    private val isLoadFirstPage: Boolean
) : MatrixCallback<PublicRoomsResponse> {
    override fun onSuccess(data: PublicRoomsResponse) {
        viewModel.nextBatch = data.nextBatch
        viewModel.searchState.postValue(RoomDirectoryAction.SearchResultAction(data.chunk, !isLoadFirstPage))
        if (isLoadFirstPage) {
            viewModel.searchOnServer(true, key)
        }
    }

    override fun onFailure(failure: Throwable) {
        viewModel.error.postValue(failure)
        viewModel.searchState.postValue(RoomDirectoryAction.SearchError(failure.message.orEmpty()))
    }
}
