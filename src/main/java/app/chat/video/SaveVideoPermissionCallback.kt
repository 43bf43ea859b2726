package app.chat.video

import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import app.chat.R
import app.base.action.ActionBase
import app.util.ToastUtils2

class SaveVideoPermissionCallback(private val activity: VideoPlayActivity) : ActionBase() {
    /**
     * Runs once permission is granted; the toast follows saveToLocal returning and does not check
     * the outcome.
     */
    override fun execute() {
        activity.viewModel.saveToLocal(
            activity,
            activity.targetPath,
            activity.fileName
        )
        ToastUtils2.showToast(
            activity,
            activity.getString(
                R.string.video_file_save
            )
        )
    }
}
