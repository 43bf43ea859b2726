/*
 * Timer tick handler that advances the floating call window's elapsed time, shows it, and passes
 * it to WebRtcPeerConnectionManager.
 */
package app.call.ui

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import ai.ralnerel.eachchat.android.chat.call.services.FloatVideoWindowService
import app.device.RxTimer

class FloatVideoTimerListener(private val service: FloatVideoWindowService, private val startTime: Long) : RxTimer.TickListener {
    override fun onTick(number: Long) {
        // Base plus tick count: a base of 30 and tick 5 give 35.
        service.startTime = startTime + number
        val durationStr = service.countdownTimer!!.formatDuration(service.startTime)
        if (service.durationView != null) {
            service.durationView!!.text = durationStr
        }
        WebRtcPeerConnectionManager.setDuration(service.startTime)
    }
}
