/*
 * Receives the result of one room-upload request and posts it to the view model. On success it
 * stores the next-page token. Then, on a background coroutine, it wraps each upload with a sender
 * name and posts a refresh or load-more page, as the flag it was built with says. On failure it
 * posts the error and a LoadFileListFail carrying the same flag.
 */
package app.chat.room.search.file

import androidx.lifecycle.viewModelScope
import app.base.getContactName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.uploads.GetUploadsResult

class UploadFileCallback(private val viewModel: RoomFileViewModel,
                         private val refresh: Boolean) : MatrixCallback<GetUploadsResult> {

    /**
     * Called when the operation is a success.
     *
     * @param data the data associated to the operation.
     */
    override fun onSuccess(data: GetUploadsResult) {
        super.onSuccess(data)
        // The token is set before the page is posted, so a load-more triggered by that page
        // continues from here.
        viewModel.nextBatch = data.nextToken
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            val results = arrayListOf<UploadEventWrap>()
            data.uploadEvents.forEach {
                // Each upload is kept in the SDK's order, paired with the name getContactName
                // derives from its sender's display name and user id.
                results.add(UploadEventWrap(it, getContactName(it.senderInfo.displayName, it.senderInfo.userId)))
            }
            if (refresh) {
                viewModel.resultLiveData.postValue(FileListState.RefreshFileList(results))
            } else {
                viewModel.resultLiveData.postValue(FileListState.LoadMoreFileList(results))
            }
        }
    }

    /**
     * Called when the operation failed.
     *
     * @param failure the failure throwable.
     */
    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        viewModel.error.postValue(failure)
        // The refresh flag tells FileListObserver whether to turn paging back on or mark the
        // load-more as failed.
        viewModel.resultLiveData.postValue(FileListState.LoadFileListFail(refresh))
    }
}
