/*
 * Positive button handler that dismisses the dialog it was built with, then reports the click to
 * analytics and ignores tracking errors.
 */
package app.contact.add.search

import android.view.View
import app.backup.prefs.AlertDialogBuilder
import com.analysys.allgro.plugin.ASMProbeHelp

class ConfirmClickListener(private val dialog: AlertDialogBuilder) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
