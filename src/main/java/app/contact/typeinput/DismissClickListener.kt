/*
 * Click handler that dismisses the type input dialog, then reports the click to the tracker and
 * discards any error the tracking throws.
 */
package app.contact.typeinput

import ai.ralnerel.eachchat.android.contact.edit.typeInput.TypeInputDialog
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class DismissClickListener(val dialog: TypeInputDialog) : View.OnClickListener {

    override fun onClick(it: View) {
        dialog.dismiss()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }

}
