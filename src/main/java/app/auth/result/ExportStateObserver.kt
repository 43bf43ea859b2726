/*
 * Reacts to export results on the key backup screen. It marks the activity as copied whether or
 * not the export worked. On success it shows a toast with the export path, and on failure it shows
 * an error message.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.KeyBackupActivity
import androidx.lifecycle.Observer
import app.attachment.StringRes

class ExportStateObserver(val activity: KeyBackupActivity) : Observer<ExportState> {
    override fun onChanged(t: ExportState) {
        when (t) {
            is ExportState.ExportKeys -> {
                activity.setCopied(true)
                if ((t).success) {
                    activity.showToast(
                        activity.getString(StringRes.export_keys_success) + " " + activity.getString(
                            StringRes.export_file_path
                        ) + ":" + t.exportPath
                    )
                } else {
                    activity.showMessage(
                        (activity.getString(StringRes.export_keys_failed)),
                        true
                    )
                }
            }
            else -> {}
        }
    }
}
