/*
 * Turns each candidate of a received candidates event into a WebRTC IceCandidate built from
 * sdpMid, sdpMLineIndex and sdp, logs it together with callSession.c(), and feeds it to the
 * session's candidate source. An empty candidate list does nothing.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import org.matrix.android.sdk.api.session.room.model.call.CallCandidatesContent
import org.webrtc.IceCandidate
import q.g.a.a.a.k.d.e_2
import timber.log.Timber

class RemoteCandidatesRunnable(
    /** 内容.  */
    private val content: CallCandidatesContent,
    /** 通话会话.  */
    private val callSession: e_2,
    /** Each CallContext instance has a ReplaySubject for ice candidates.  */
    private val session: WebRtcPeerConnectionManager.CallContext) : Runnable {

    override fun run() {
        for (c in content.candidates) {
            Timber.v("## VOIP onCallIceCandidateReceived for call ${callSession.c()} sdp: ${c.sdp}")
            val candidate = IceCandidate(c.sdpMid, c.sdpMLineIndex, c.sdp)
            // Candidates go to candidateSource, not straight to the connection; the consumers
            // subscribed by the setup runnables add them. With no source, they are dropped.
            session.candidateSource?.onNext(candidate)
        }
    }
}
