/*
 * Runs when the user confirms a forward to one room: it checks stored media against a configured
 * limit, checks attachment sizes, forwards, then closes the screen. The coroutine lives in the
 * activity's lifecycle scope on the main thread; only the count request moves to IO.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import ai.ralnerel.eachchat.android.user.api.bean.CountMediaResult
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.attachment.StringRes
import app.backup.prefs.AppConfig
import app.util.ToastUtils2
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForwardConfirmCallback(
    private val activity: ForwardMatrixMessageActivity,
    private val roomId: String
) : ForwardDialog.Callback {
    override fun onSelect(extraMessage: String) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                val currentSize = withContext(Dispatchers.IO) {
                    val result = activity.userService.getMediaCount()
                    // Null if there is no result or its obj is null.
                    val countMediaResult = result?.obj as CountMediaResult?
                    countMediaResult?.count
                }
                // Skipped when the count is null or the limit is zero or less; otherwise the limit
                // is multiplied by 1024 three times, so a limit of 1 blocks counts above
                // 1073741824.
                val limitStorageSize = AppConfig.storageLimitGb
                if (currentSize != null && limitStorageSize > 0 &&
                    (currentSize > limitStorageSize * 1024 * 1024 * 1024)
                ) {
                    activity.showConfirmDialog(
                        activity,
                        StringRes.storage_is_full,
                        StringRes.storage_is_full_tips
                    )
                    return@launch
                }
            } catch (e: Throwable) {
                // A failed count lookup is only printed; forwarding continues.
                e.printStackTrace()
            }

            if (!activity.checkAttachmentSize(activity.viewModel.attachments)) {
                return@launch
            }
            activity.viewModel.forwardToRoom(roomId, extraMessage)
            // Shares from outside return to the home route with clear-top and new-task flags.
            if (activity.forwardForOutside) {
                ARouter.getInstance()
                    .build("/app/home")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
                ToastUtils2.showToast(activity, StringRes.share_success)
            } else {
                ToastUtils2.showToast(activity, StringRes.forward_success)
            }
            activity.finish()
        }
    }
}
