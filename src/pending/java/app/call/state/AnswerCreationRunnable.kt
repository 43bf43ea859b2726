/*
 * Asks the session's peer connection to create an answer with the given constraints, and
 * LocalSdpObserver handles the result; without a connection nothing happens.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import org.webrtc.MediaConstraints

/** Creates the answer sdp for the call. */
class AnswerCreationRunnable(
    val session: WebRtcPeerConnectionManager.CallContext,
    private val constraints: MediaConstraints) : Runnable {

    override fun run() {
        session.connection?.createAnswer(LocalSdpObserver(this), constraints)
    }
}
