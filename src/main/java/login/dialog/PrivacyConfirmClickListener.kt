/*
 * Accept button of the privacy dialog. It calls the optional confirm callback before dismissing
 * the dialog, then logs the click.
 */
package login.dialog

import ai.ralnerel.eachchat.android.login.ui.PrivacyPolicyDialog
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class PrivacyConfirmClickListener(private val dialog: PrivacyPolicyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.confirmCallback?.invoke()
        // Also dismisses after the host has saved its state.
        dialog.dismissAllowingStateLoss()
        // click tracking for analytics, failures are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
