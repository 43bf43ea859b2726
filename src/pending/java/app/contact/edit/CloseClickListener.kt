/*
 * Finishes the add/edit activity on click, then reports the click to the click tracker, ignoring
 * any error the tracking throws.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class CloseClickListener(private val activity: ContactEditAddActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (th: Throwable) {
        }
    }
}
