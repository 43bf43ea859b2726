/*
 * Reset-password dialog button: runs the optional listener from DialogInfo, then dismisses the
 * dialog and records the click.
 */
package login.dialog

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class DialogButtonClickListener(private val dialog: ResetPasswordDialog, private val info: DialogInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Skipped when no listener was supplied.
        info.btnOkClick?.onClick(v)
        dialog.dismiss()
        // click tracking for analytics, failures are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
