/*
 * On click, asks OverlayPermission to request the overlay permission for the call activity. It
 * then reports the click to ASMProbeHelp and discards any throwable from tracking.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import android.view.View
import app.device.OverlayPermission
import com.analysys.allgro.plugin.ASMProbeHelp

class SpeakerClickListener(private val activity: CallActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        OverlayPermission.requestOverlayPermission(activity)
        
        
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
