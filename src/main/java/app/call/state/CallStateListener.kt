/*
 * Handles each call state update in one pass. A connected ICE state marks the call connected and
 * drops the timeout. Any other state restarts a 30 second ConnectionTimeoutTask, but only until
 * the first connection. The new state is then copied into the view model and ConnectedState is
 * posted.
 */
package app.call.state

import java.util.Timer
import org.matrix.android.sdk.api.session.call.MxCall
import org.webrtc.PeerConnection
import timber.log.Timber

/**
 * Mirrors call state changes into the view model and arms a timeout while the call is not connected.
 */
class CallStateListener(val viewModel: CallViewModel) : MxCall.StateListener {
    override fun onStateUpdate(call: MxCall) {
        val s = call.state
        Timber.v("## VOIP callState.onStateUpdate = $s")
        if (s is org.matrix.android.sdk.api.session.call.CallState.Connected && s.iceConnectionState == PeerConnection.PeerConnectionState.CONNECTED) {
            viewModel.connected = true
            viewModel.timer?.cancel()
            viewModel.timer = null
            viewModel.viewEvents.postValue(CallState.ReconnectingState)
            Timber.v("## VOIP callState = ${s.iceConnectionState}")
        } else {
            Timber.v("## VOIP callState.OTHER = $s")
            // The old timer is cancelled first, so at most one timeout is pending; once connected
            // is true, later drops arm no new one.
            viewModel.timer?.cancel()
            if (!viewModel.connected) {
                viewModel.timer = Timer().apply {
                    schedule(ConnectionTimeoutTask(this@CallStateListener, s), 30_000)
                }
            }
        }
        viewModel.callState = viewModel.callState?.copy(callState = s)
        viewModel.viewEvents.postValue(CallState.ConnectedState)
    }
}
