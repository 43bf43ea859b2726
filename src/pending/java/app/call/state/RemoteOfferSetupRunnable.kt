/*
 * Prepares a call from its stored remote offer. It sets up the connection (turnResponse may be
 * null) and applies the offer as the remote description. It then attaches local tracks, adds a
 * local stream, creates local media and starts capture. Last, it subscribes the remote candidate
 * consumer and keeps that subscription on the session.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import org.matrix.android.sdk.api.session.call.TurnServerResponse
import org.webrtc.SessionDescription
import timber.log.Timber

/** Sets up the peer connection from the remote offer and subscribes to the remote ice candidates. */
class RemoteOfferSetupRunnable(
    private val manager: WebRtcPeerConnectionManager, val session: WebRtcPeerConnectionManager.CallContext,
    private val turnResponse: TurnServerResponse?) : Runnable {

    override fun run() {
        manager.setupConnection(session, turnResponse)

        val sdpOffer = session.offer

        // The offer and its sdp string must both be non-null; otherwise no remote description is
        // set, and the remaining steps still run.
        if (sdpOffer != null) {
            val sdpString = sdpOffer.sdp
            if (sdpString != null) {
                val sdp = SessionDescription(SessionDescription.Type.OFFER, sdpString)
                session.connection?.setRemoteDescription(SdpObserverAdapter(), sdp)
            }
        }

        manager.attachLocalTracks(session)
        // The added stream is read from manager.currentCall rather than from session; if
        // currentCall or its stream is null, no stream is added.
        val localStream = manager.currentCall?.localStream

        if (localStream != null) {
            session.connection?.addStream(localStream)
        }

        manager.createLocalMedia()

        manager.startCapture()

        Timber.v("## VOIP remoteCandidateSource ${session.candidateSource}")
        session.candidateSubscription = session.candidateSource?.subscribe(RemoteOfferIceCandidateConsumer(this), RemoteIceCandidateErrorLogger)
    }
}
