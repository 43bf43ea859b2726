/*
 * Back click handler for the profile screen. It finishes the activity outright, then reports the
 * click for analytics; tracking errors are caught so they cannot surface.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.UserProfileActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class UserProfileBackClickListener constructor(private val activity: UserProfileActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }
}
