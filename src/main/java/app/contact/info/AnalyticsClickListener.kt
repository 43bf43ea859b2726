package app.contact.info

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * Analytics click listener
 */
object AnalyticsClickListener : View.OnClickListener {
    /**
     * Has no behaviour of its own; the click only reports to tracking.
     */
    override fun onClick(v: View?) {
        // Tracking failures must not affect the click
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
