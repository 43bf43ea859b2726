/*
 * Click handler that pauses the preview download, hides the progress bar and relabels the main
 * button to restart, the same steps as the pause branch of DownloadButtonListener.
 */
package app.preview.action

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.view.View

class PauseDownloadListener(val activity: PreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.stopDownload()
        activity.binding.layoutProgress.visibility = View.INVISIBLE
        activity.binding.btnOpenWith3rdApp.setText(R.string.restart_download)
    }
}
