package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import android.view.View
import app.router.ContactNavigator
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * Listener for navigating to more contact info
 */
class ActionClickListener(val activity: ContactInfoActivityV2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens more info for activity.matrixId; navigation runs before tracking, so a tracking
        // failure cannot block it.
        ContactNavigator.openMoreContactInfo(
            null, 
            activity, 
            222, 
            activity.matrixId
        )
        // Tracking failures must not affect the click
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
