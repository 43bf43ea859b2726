/*
 * Forwards a click to the activity's onCallButtonClick, then reports it through ASMProbeHelp; any
 * Throwable from reporting is swallowed, so the click handling already done stands.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.VideoCallActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class CallButtonClickListener(private val activity: VideoCallActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.onCallButtonClick()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }


}
