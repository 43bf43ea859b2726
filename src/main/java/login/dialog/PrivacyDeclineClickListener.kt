/*
 * Decline button of the privacy dialog. It stores that privacy was not agreed and dismisses
 * without any callback, then logs the click.
 */
package login.dialog

import ai.ralnerel.eachchat.android.login.ui.PrivacyPolicyDialog
import android.view.View
import app.backup.prefs.AppConfig
import com.analysys.allgro.plugin.ASMProbeHelp

class PrivacyDeclineClickListener(private val dialog: PrivacyPolicyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppConfig.setPrivacyAgreed(false)
        // Allowing state loss lets dismissal go through after the host saved its state.
        dialog.dismissAllowingStateLoss()
        // click tracking for analytics, failures are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
