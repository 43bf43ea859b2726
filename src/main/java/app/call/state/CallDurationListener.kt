package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import app.device.RxTimer

/**
 * Adds each tick to the call duration and shows it formatted.
 */
class CallDurationListener(private val viewModel: CallViewModel) : RxTimer.TickListener {
    override fun onTick(number: Long) {
        // The duration is set, not accumulated, from the base plus the tick value, e.g. 5000 + 3 =
        // 5003.
        viewModel.callDuration = viewModel.pollIntervalMs + number
        val format = viewModel.countdown.formatDuration(viewModel.callDuration)
        viewModel.timeText.value = format
        WebRtcPeerConnectionManager.setDuration(viewModel.callDuration)
    }
}
