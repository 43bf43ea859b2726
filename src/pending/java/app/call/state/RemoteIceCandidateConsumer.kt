package app.call.state

import k.a.e.g_2
import org.webrtc.IceCandidate
import u.a.b_2

/** Adds the remote ice candidates to the peer connection. */
class RemoteIceCandidateConsumer(
    private val parent: ConnectionSetupRunnable
) : g_2<IceCandidate> {
    override fun accept(iceCandidate: IceCandidate) {
        b_2.d("## VOIP adding remote ice candidate $iceCandidate")
        // With no connection, the candidate is logged and then dropped.
        parent.session.connection?.addIceCandidate(iceCandidate)
    }
}
