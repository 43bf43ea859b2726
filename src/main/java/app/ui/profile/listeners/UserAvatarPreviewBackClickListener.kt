/*
 * Back button handler for the avatar preview screen. It delegates to the activity's onBackClick,
 * then reports the click to the analytics probe and ignores any error from tracking.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.UserAvatarPreviewActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class UserAvatarPreviewBackClickListener constructor(private val activity: UserAvatarPreviewActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackClick()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }

}
