/*
 * Passes a picked file path to the import activity, which loads the key from that file.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.ImportRecoveryKeyActivity
import app.filepicker.OnPathSelectedListener

class ImportFilePickListener(val activity: ImportRecoveryKeyActivity):OnPathSelectedListener {
    override fun onPathSelected(path: String) {
        activity.loadKeyFromPath(path)
    }
}
