/*
 * Handles the back button click by calling onBackPressed, then reports the click to the tracking
 * probe, swallowing any error the probe throws.
 */
package app.preview.action

import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class PreviewBackClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
