/*
 * Prepares a call's connection in a fixed order: connection setup with the TURN response, local
 * tracks, the local stream if there is one, local media, then local SDP. Only after these does it
 * subscribe to remote ice candidates.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import org.matrix.android.sdk.api.session.call.TurnServerResponse
import timber.log.Timber

/** Sets up the peer connection and subscribes to the remote ice candidates. */
class ConnectionSetupRunnable(
    private val outer: AttachViewRenderers, val session: WebRtcPeerConnectionManager.CallContext,
    private val turnResponse: TurnServerResponse) : Runnable {

    override fun run() {
        outer.manager.setupConnection(session, turnResponse, true)

        outer.manager.attachLocalTracks(session)

        val localStream = session.localStream

        // A session without a local stream still goes on to the local media and SDP steps.
        if (localStream != null) {
            session.connection?.addStream(localStream)
        }
        outer.manager.createLocalMedia()

        outer.manager.setupLocalSdp(session)
        Timber.v("## VOIP remoteCandidateSource ${session.candidateSource}")
        // Because this subscription comes last, remote candidates are added only after setup and
        // the local SDP step; errors go to RemoteIceCandidateErrorLogger.
        session.candidateSubscription = session.candidateSource?.subscribe(RemoteIceCandidateConsumer(this), RemoteIceCandidateErrorLogger)
    }
}
