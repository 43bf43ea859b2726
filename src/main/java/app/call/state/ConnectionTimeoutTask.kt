/*
 * When fired, requests a TURN server for the timed-out call; does nothing if the session manager
 * is null.
 */
package app.call.state

import java.util.TimerTask

class ConnectionTimeoutTask(val callManager: CallStateListener, val callSession: org.matrix.android.sdk.api.session.call.CallState) : TimerTask() {
    override fun run() {
        callManager.viewModel.sessionManager?.getTurnServer(ConnectionTimeoutTurnServerCallback(this))
    }
}
