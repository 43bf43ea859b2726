/*
 * A sealed set of events for a file preview screen: a finish reason, download outcomes, opening a
 * file, and state updates.
 */
package ai.ralnerel.eachchat.android.preview.start

import java.io.File

sealed class PreviewAction {
    data class FinishAction(val reason:String):PreviewAction()

    data class DownloadSuccessAction(val file: File) : PreviewAction()

    data class DownloadFailAction(val failure: Throwable) : PreviewAction()

    data class OpenFileAction(val file: File) : PreviewAction()

    /**
     * The float is passed through as given; no range is enforced here.
     */
    data class ProgressStateAction(val state: Float) :  PreviewAction()

    /**
     * The state objects carry no data.
     */
    object IdleStateAction :  PreviewAction()

    object DecryptingStateAction :  PreviewAction()

    object SuccessStateAction :  PreviewAction()

    object FailureStateAction :  PreviewAction()
}
