/*
 * When a path is picked, exports the keys there through the activity's view model, passing the
 * current time formatted by DateUtils.getTimeV8.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.KeyBackupActivity
import app.filepicker.OnPathSelectedListener
import ai.ralnerel.eachchat.android.base.utils.DateUtils

class BackupFileSelectListener(val activity: KeyBackupActivity):OnPathSelectedListener {
    override fun onPathSelected(path: String) {
        val time = DateUtils.getTimeV8(System.currentTimeMillis())
        activity.viewModel.exportKeys(path,time)
    }
}
