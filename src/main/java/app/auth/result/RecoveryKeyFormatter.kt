/*
 * Formats an observed recovery key for display and then enables the save and copy buttons.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.KeyBackupActivity
import androidx.lifecycle.Observer

class RecoveryKeyFormatter(val activity: KeyBackupActivity):Observer<String> {
    override fun onChanged(t: String) {
        var formatedKey = ""
        // Groups of 4 characters separated by spaces, 16 characters per line
        t.forEachIndexed { index, c ->
            if (index != 0 && (index % 16) == 0) {
                formatedKey += "\n"
            } else if (index != 0 && index % 4 == 0) {
                formatedKey += " "
            }
            formatedKey += c
        }
        activity.binding.recoveryKeyTv.text = formatedKey
        activity.binding.saveTv.isEnabled = true
        activity.binding.copyTv.isEnabled = true
    }

}
