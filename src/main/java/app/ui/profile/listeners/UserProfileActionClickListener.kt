/*
 * Action click handler for the profile screen. It calls openSplash on the activity's view model,
 * then reports the click for analytics and swallows any tracking error.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.UserProfileActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class UserProfileActionClickListener constructor(private val activity: UserProfileActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.openSplash()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }

}
