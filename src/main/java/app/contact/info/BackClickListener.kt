package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * Listener for back button click
 */
class BackClickListener(val activity: ContactInfoActivity) : View.OnClickListener {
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
