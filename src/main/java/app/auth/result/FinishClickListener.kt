/*
 * A click finishes the key backup activity, then reports the click to analytics, ignoring any
 * error from that call.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.KeyBackupActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class FinishClickListener(val activity: KeyBackupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
