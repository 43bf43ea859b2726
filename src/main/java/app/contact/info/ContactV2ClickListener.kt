package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * Listener that forwards the click to the activity's contact click handling
 */
class ContactV2ClickListener(val activity: ContactInfoActivityV2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // All click handling lives in handleContactClick; it runs before tracking, so tracking
        // failures cannot stop it.
        ContactInfoActivityV2.handleContactClick(activity)
        // Tracking failures must not affect the click
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
