package app.call.state

import java.util.Timer
import org.webrtc.PeerConnection
import timber.log.Timber

/**
 * Mirrors call state changes into the view model and arms a timeout while the call is not connected.
 */
class CallStateListener(private val viewModel: CallViewModel) : q.g.a.a.a.k.d.e_2.b_2 {
    override fun a(call: q.g.a.a.a.k.d.e_2) {
        val s = call.state
        Timber.v("## VOIP callState.onStateUpdate = $s")
        if (s is q.g.a.a.a.k.d.b_2.b_3 && s.a() == PeerConnection.PeerConnectionState.CONNECTED) {
            viewModel.connected = true
            viewModel.timer?.cancel()
            viewModel.timer = null
            viewModel.viewEvents.post(CallState.ReconnectingState)
            Timber.v("## VOIP callState = ${s.a()}")
        } else {
            Timber.v("## VOIP callState.OTHER = $s")
            // The old timer is cancelled first, so at most one timeout task is ever pending.
            viewModel.timer?.cancel()
            if (viewModel.shouldScheduleTimeout()) {
                viewModel.timer = Timer().apply {
                    // Fires after 30 seconds unless a CONNECTED update cancels it first.
                    schedule(ConnectionTimeoutTask(this@CallStateListener, s), 30_000)
                }
            }
        }
        // A null callState makes the copy null, so null is passed on.
        viewModel.setCallState(viewModel.callState?.copy(callState = s))
        viewModel.viewEvents.post(CallState.ConnectedState)
    }
}
