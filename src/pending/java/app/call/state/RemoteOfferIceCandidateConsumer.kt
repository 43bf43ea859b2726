package app.call.state

import io.reactivex.functions.Consumer
import org.webrtc.IceCandidate
import timber.log.Timber

/** Adds the remote ice candidates to the peer connection. */
class RemoteOfferIceCandidateConsumer(
    private val parent: RemoteOfferSetupRunnable) : Consumer<IceCandidate> {
    override fun accept(iceCandidate: IceCandidate) {
        Timber.v("## VOIP adding remote ice candidate $iceCandidate")
        // With no connection, the candidate is logged and then dropped.
        parent.session.connection?.addIceCandidate(iceCandidate)
    }
}
