/*
 * Click handler for the preview's main button, which works as a small state machine keyed on the
 * label the button currently shows: pause, restart or open with another app.
 */
package app.preview.action

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.text.TextUtils
import android.view.View
import app.crypto.keyshare.SessionManager

class DownloadButtonListener(val activity: PreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val button = activity.binding.btnOpenWith3rdApp
        val text = button.text
        // Pausing hides the progress bar and relabels the button, so the next tap lands in the
        // restart branch.
        if (TextUtils.equals(text, activity.getString(R.string.pause_download))) {
            activity.viewModel.stopDownload()
            activity.binding.layoutProgress.visibility = View.INVISIBLE
            activity.binding.btnOpenWith3rdApp.setText(R.string.restart_download)
        } else if (TextUtils.equals(text, activity.getString(R.string.restart_download))) {
            // With no event id, restart resolves the activity's URL through SessionManager and
            // opens it; a null result does nothing.
            if (activity.eventId.isEmpty()) {
                SessionManager.getAvatarUrl(activity.url)?.let {
                    activity.viewModel.openUrl(it)
                }
            } else {
                activity.binding.mainDownLoadFailedTv.visibility = View.GONE
                activity.viewModel.startDownload()
            }
        } else if (TextUtils.equals(text, activity.getString(R.string.open_with_3rd_app))) {
            // Nothing happens until the download has produced a local file.
            if (activity.viewModel.localFile == null) {
                return
            }
            activity.viewModel.viewWith3rdApp(activity, activity.fileName)
        }
    }
}
