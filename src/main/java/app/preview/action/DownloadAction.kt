/*
 * Defines the events the download callbacks post to PreviewViewModel.viewState: objects for bare
 * signals, and data classes for events that carry a value.
 */
package app.preview.action

import java.io.File

sealed class DownloadAction {
    object StartAction : DownloadAction()
    object CancelAction : DownloadAction()
    object ShowLoadingAction : DownloadAction()
    object CompleteAction : DownloadAction()
    object FailureAction : DownloadAction()
    /**
     * A percentage, e.g. a fraction of 0.25 posts 25.
     */
    data class ProgressStateAction(val state: Float) : DownloadAction()
    data class FinishAction(val reason: String) : DownloadAction()
    data class DownloadFailAction(var failure: Throwable) : DownloadAction()
    data class OpenFileAction(val file: File) : DownloadAction()
    data class SaveLocalAction(val result: Boolean, val path: String?) : DownloadAction()
}
