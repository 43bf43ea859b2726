/*
 * Dismisses the dialog it holds on each click, then reports the click to tracking, so the dialog
 * closes even when tracking fails.
 */
package app.chat.search

import android.view.View
import app.backup.prefs.AlertDialogBuilder
import com.analysys.allgro.plugin.ASMProbeHelp

internal class AlertConfirmListener(
    val dialog: AlertDialogBuilder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Click tracking must never break the click itself
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
