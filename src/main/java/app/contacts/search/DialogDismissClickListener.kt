/*
 * Click handler for a dialog button that dismisses the given AlertDialogBuilder and then reports
 * the click to ASMProbeHelp, ignoring any Throwable from tracking.
 */
package app.contacts.search

import android.view.View
import app.backup.prefs.AlertDialogBuilder
import com.analysys.allgro.plugin.ASMProbeHelp

class DialogDismissClickListener constructor(val dialog: AlertDialogBuilder) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.dialog.dismiss()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
