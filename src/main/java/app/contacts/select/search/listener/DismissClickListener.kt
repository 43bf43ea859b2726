/*
 * Click listener that first dismisses the given dialog, then reports the click to ASMProbeHelp,
 * ignoring any Throwable that report throws.
 */
package app.contacts.select.search.listener

import app.backup.prefs.AlertDialogBuilder

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class DismissClickListener(private val dialog: AlertDialogBuilder) :
    View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (th: Throwable) {
        }
    }
}
