/*
 * Rx consumer for batches of local ice candidates. A non-empty list is passed to the session
 * call's a method, and an empty list is ignored.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import io.reactivex.functions.Consumer
import org.webrtc.IceCandidate
import timber.log.Timber

/** Sends the local ice candidates to the call. */
class IceCandidateSender(
    private val session: WebRtcPeerConnectionManager.CallContext
) : Consumer<List<IceCandidate>> {
    override fun accept(iceCandidates: List<IceCandidate>) {
        // Send local candidates as emitted
        if (iceCandidates.isNotEmpty()) {
            Timber.v("## Sending local ice candidates to call")
            try {
                session.call.a(iceCandidates)
            } catch(ex: Throwable) {
                // Printing and swallowing the throwable keeps the exception out of the Rx pipeline
                // that calls accept.
                ex.printStackTrace()
            }

        }
    }
}
