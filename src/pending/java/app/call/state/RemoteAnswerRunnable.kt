/*
 * Applies a received call answer. It logs content.b(), wraps content.answer.sdp as an ANSWER
 * description and sets that as the peer connection's remote description through a
 * RemoteAnswerSdpObserver. Without a connection nothing is set.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import org.matrix.android.sdk.api.session.room.model.call.CallAnswerContent
import org.webrtc.SessionDescription
import timber.log.Timber

/** Sets the received answer as remote description. */
class RemoteAnswerRunnable(private val content: CallAnswerContent, private val session: WebRtcPeerConnectionManager.CallContext) : Runnable {

    override fun run() {
        Timber.v("## VOIP onCallAnswerReceived ${content.b()}")

        val sdpAnswer = SessionDescription(SessionDescription.Type.ANSWER, content.answer.sdp)
        session.connection?.setRemoteDescription(RemoteAnswerSdpObserver(), sdpAnswer)
    }
}
