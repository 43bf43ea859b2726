/*
 * Click handler for the floating window that ends the current call, if one with a session exists,
 * then reports the click to analytics.
 */
package app.call.ui

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import ai.ralnerel.eachchat.android.chat.call.services.FloatVideoWindowService
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class FloatWindowCallClickListener(val service:FloatVideoWindowService):View.OnClickListener {

    override fun onClick(v: View?) {
        var callContext = WebRtcPeerConnectionManager.get().currentCall
        if (callContext != null) {
            val callSession = callContext.mxCall
            callSession?.let { WebRtcPeerConnectionManager.get().endCall(true, callSession.isVideoCall, service.startTime) }
        }

        // Tracking errors are swallowed so they never affect the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (e: Throwable) {
        }

    }

}
