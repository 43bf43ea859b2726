package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * Listener for back button click
 */
class BackClickListenerV2(val activity: ContactInfoActivityV2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Closing comes first, so a tracking failure can never keep the screen open.
        activity.finish()
        // Tracking failures must not affect the click
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
