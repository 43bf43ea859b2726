/*
 * Click listener that opens the update's download URL with an ACTION_VIEW intent, shows a toast if
 * that fails, then closes the dialog and reports the click.
 */
package app.usercenter.api

import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import android.content.Intent
import android.net.Uri
import android.view.View
import app.backup.prefs.AlertDialogBuilder
import android.app.Activity
import app.usercenter.StringResources
import app.util.ToastUtils2
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 点击后打开下载链接
 */
internal class OpenDownloadClickListener(
        private val version: VersionUpdateResult,
        private val activity: Activity,
        private val alertDialog: AlertDialogBuilder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(version.downloadUrl)
            activity.startActivity(intent)
        } catch (e: Throwable) {
            ToastUtils2.toast(activity, activity.getString(StringResources.toast_no_supported_app_download))
        }
        // Runs after either branch, so the dialog closes whether or not the link opened.
        alertDialog.dismiss()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
