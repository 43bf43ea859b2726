/*
 * Observes download actions from the preview view model and turns each into a UI change on
 * PreviewActivity. Depending on the action it closes the screen, toasts an error or a save result,
 * shows progress, or opens the downloaded or cached file. Action types not listed here are
 * ignored.
 */
package app.preview.action

import androidx.lifecycle.Observer
import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import app.log.Logger
import app.util.ToastUtils2

class PreviewStateObserver(val activity: PreviewActivity) : Observer<DownloadAction> {

    override fun onChanged(action: DownloadAction) {
        when {
            action is DownloadAction.FinishAction -> {
                // FinishAction logs its reason before closing; CancelAction closes without
                // logging.
                Logger.log("preview finish", action.reason)
                activity.finish()
            }
            action is DownloadAction.DownloadFailAction -> {
                ToastUtils2.showToast(activity, action.failure.message)
            }
            action is DownloadAction.StartAction -> {
                activity.pauseDownload()
            }
            action is DownloadAction.ProgressStateAction -> {
                activity.showDownloadProgress(action.state)
            }
            action is DownloadAction.ShowLoadingAction -> {
                // Loading carries no fraction of its own, so progress is shown at a fixed 100.
                activity.showDownloadProgress(100f)
            }
            action is DownloadAction.FailureAction -> {
                activity.showDownloadError()
            }
            action is DownloadAction.CompleteAction -> {
                activity.openCachedFile()
            }
            action is DownloadAction.OpenFileAction -> {
                activity.openDownloadedFile(action.file)
            }
            action is DownloadAction.CancelAction -> {
                activity.finish()
            }
            action is DownloadAction.SaveLocalAction -> {
                // On success the toast appends the saved path after the localized message,
                // separated by one space.
                if (action.result) {
                    val showStr = activity.getString(R.string.save_file_to_phone_success) + " " + action.path
                    ToastUtils2.showToast(activity, showStr)
                } else {
                    ToastUtils2.showToast(activity, R.string.save_file_to_phone_error)
                }
            }
        }
    }
}
