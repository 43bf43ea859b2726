/*
 * Turns progress callbacks for one download into DownloadAction events on the view model. Start
 * posts 0, and each progress update posts the fraction scaled to a percentage. Finish stores the
 * file and then posts CompleteAction. Errors post FailureAction, except error code 2002, which
 * reopens savePath one time.
 */
package app.preview.action

import ai.ralnerel.eachchat.android.base.server.db.Progress
import ai.ralnerel.eachchat.android.base.server.exception.TaskException
import app.log.Logger
import app.preview.action.DownloadAction.CompleteAction
import app.preview.action.DownloadAction.FailureAction
import app.preview.action.DownloadAction.ProgressStateAction
import app.server.callback.ProgressCallback
import java.io.File

class DownloadProgressListener(
    private val owner: PreviewViewModel, private val url: String,
    private val savePath: String, tag: Any?,
) : ProgressCallback(tag) {
    override fun onStart(progress: Progress) {
        Logger.log("--->", "onStart  " + url)
        owner!!.viewState.postValue(ProgressStateAction(0f))
    }

    override fun onProgress(progress: Progress) {
        // A fraction of 0.4 posts 40.
        owner!!.viewState.postValue(ProgressStateAction(100 * progress.fraction))
    }

    override fun onPause(progress: Progress) {}
    override fun onError(progress: Progress, e: Throwable?) {
        Logger.log("--->", "error  " + e?.message + " " + url)
        // Error 2002: retry once by reopening with the save path
        if (e is TaskException && e.code == 2002) {
            // isDownloading is set before reopening and is not cleared here, so a second 2002
            // error falls through to FailureAction.
            if (!owner!!.isDownloading) {
                owner!!.isDownloading = true
                owner!!.openUrl(savePath)
                return
            }
        }
        owner!!.viewState.postValue(FailureAction)
    }

    override fun onRemove(progress: Progress) {}
    override fun onFinish(progress: Progress, file: File?) {
        // file may be null and is stored as it is, before CompleteAction is posted.
        owner!!.localFile = file
        owner!!.viewState.postValue(CompleteAction)
    }
}
