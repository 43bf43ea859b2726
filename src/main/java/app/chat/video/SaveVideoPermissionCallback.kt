/*
 * An action that asks the activity's view model to save the video to the activity's target path
 * under its file name. It then shows a success or failure toast, chosen by the boolean that the
 * save passes back.
 */
package app.chat.video

import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import app.chat.R
import app.base.action.ActionBase
import app.util.ToastUtils2

class SaveVideoPermissionCallback(private val activity: VideoPlayActivity) : ActionBase() {
    /**
     * Runs once permission is granted; the toast follows the save's outcome.
     */
    override fun execute() {
        // targetPath and fileName are read when execute runs, not when the callback is built.
        activity.viewModel.saveToLocal(
            activity,
            activity.targetPath,
            activity.fileName
        ) { saved ->
            if (saved) {
                ToastUtils2.showToast(
                    activity,
                    activity.getString(
                        R.string.video_file_save
                    )
                )
            } else {
                ToastUtils2.showToast(activity, R.string.save_to_gallery_error)
            }
        }
    }
}
