/*
 * On click, asks for the overlay permission through OverlayPermission.request, then reports the
 * click through ASMProbeHelp and ignores any Throwable that reporting throws.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.VideoCallActivity
import android.view.View
import app.device.OverlayPermission
import com.analysys.allgro.plugin.ASMProbeHelp

class CallPanelClickListener(private val activity: VideoCallActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        OverlayPermission.request(activity)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
