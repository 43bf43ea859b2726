/*
 * Closes the contact edit screen when the cancel view is clicked, then reports the click to the
 * analytics probe.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class CancelClickListener(
    private val activity: ContactEditAddActivityV2
) : View.OnClickListener {
    /**
     * finish() runs before tracking, and any Throwable from the probe is swallowed, so a tracking
     * failure never stops the screen from closing.
     */
    override fun onClick(v: View?) {
        activity.finish()
        // Report the click to the analytics probe
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
