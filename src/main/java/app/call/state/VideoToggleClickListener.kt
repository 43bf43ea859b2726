/*
 * On click, asks the activity to start its float dialog, then reports the click to ASMProbeHelp
 * and swallows any throwable from tracking.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class VideoToggleClickListener(private val activity: CallActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.startFloatDialog()
        
        
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }

    }
}
