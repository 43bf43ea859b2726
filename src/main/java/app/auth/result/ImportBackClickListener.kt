/*
 * A click sends a back press to the recovery key import activity, then reports the click to
 * analytics and ignores any error.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.ImportRecoveryKeyActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ImportBackClickListener(val activity: ImportRecoveryKeyActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
