/*
 * Click listener that closes the given dialog and then reports the click to the analytics probe.
 */
package app.usercenter.api

import android.view.View
import app.backup.prefs.AlertDialogBuilder
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 点击后直接关闭dialog的点击监听
 */
class DismissDialogClickListener(
        private val alertDialog: AlertDialogBuilder
): View.OnClickListener{
    override fun onClick(v: View?) {
        alertDialog.dismiss()
        // Tracking errors are swallowed so they cannot break the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
