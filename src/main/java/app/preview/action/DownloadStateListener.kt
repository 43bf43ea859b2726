/*
 * Maps each download state from the Matrix SDK's content download tracker to a DownloadAction on
 * the view model. Idle posts StartAction, Decrypting shows loading, Success completes, Failure
 * logs its error code and fails, and Downloading posts a percentage.
 */
package app.preview.action

import app.log.Logger
import app.preview.action.DownloadAction.CompleteAction
import app.preview.action.DownloadAction.FailureAction
import app.preview.action.DownloadAction.ProgressStateAction
import app.preview.action.DownloadAction.ShowLoadingAction
import app.preview.action.DownloadAction.StartAction
import org.matrix.android.sdk.api.session.file.ContentDownloadStateTracker

/**
 * owner must be non-null once an update arrives, because every branch dereferences it with !!.
 */
class DownloadStateListener(private val owner: PreviewViewModel?) : ContentDownloadStateTracker.UpdateListener {
    override fun onDownloadStateUpdate(state: ContentDownloadStateTracker.State) {
        // Any state not matched by these branches posts nothing.
        if (state is ContentDownloadStateTracker.State.Idle) {
            owner!!.viewState.postValue(StartAction)
        } else if (state is ContentDownloadStateTracker.State.Decrypting) {
            owner!!.viewState.postValue(ShowLoadingAction)
        } else if (state is ContentDownloadStateTracker.State.Success) {
            owner!!.viewState.postValue(CompleteAction)
        } else if (state is ContentDownloadStateTracker.State.Failure) {
            // The error code is only logged; observers receive a plain FailureAction without it.
            Logger.log("--->", "error code " + state.errorCode)
            owner!!.viewState.postValue(FailureAction)
        } else if (state is ContentDownloadStateTracker.State.Downloading) {
            // For example, 50 of 200 gives 25. A zero total yields Infinity or NaN rather than an
            // exception.
            val percent = 100f * (state.current.toFloat() / state.total.toFloat())
            owner!!.viewState.postValue(ProgressStateAction(percent))
        }
    }
}
