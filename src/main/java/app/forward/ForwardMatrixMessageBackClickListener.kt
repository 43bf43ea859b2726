/*
 * Back button handler for the forward screen. It triggers the activity's back press and then
 * reports the click to the analytics probe.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ForwardMatrixMessageBackClickListener(private val activity: ForwardMatrixMessageActivity): View.OnClickListener {
    override fun onClick(it: View?) {
        activity.onBackPressed()
        // click tracking must never break the click itself
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }
}
