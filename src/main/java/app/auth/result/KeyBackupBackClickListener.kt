/*
 * A click sends a back press to the key backup activity, then reports the click to analytics and
 * ignores any error.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.KeyBackupActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class KeyBackupBackClickListener(val activity: KeyBackupActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
