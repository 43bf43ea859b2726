/*
 * Receives the result of a file download as a MatrixCallback: success stores the file on the view
 * model and posts OpenFileAction, and failure posts FailureAction.
 */
package app.preview.action

import app.preview.action.DownloadAction.FailureAction
import app.preview.action.DownloadAction.OpenFileAction
import org.matrix.android.sdk.api.MatrixCallback
import java.io.File

class DownloadCallback(private val owner: PreviewViewModel?) : MatrixCallback<File> {
    override fun onSuccess(data: File) {
        super.onSuccess(data)
        // owner must be non-null here, because !! throws otherwise.
        owner!!.localFile = data
        owner!!.viewState.postValue(OpenFileAction(data))
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        owner!!.viewState.postValue(FailureAction)
    }
}
