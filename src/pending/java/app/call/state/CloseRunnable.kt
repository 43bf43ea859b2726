/*
 * Tears down one call's media. It disposes the audio and video subscriptions, the audio and video
 * sources and the peer connection, then sets the session's media fields and the manager's
 * connection factory to null. With a null session only the completion log runs.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import timber.log.Timber

class CloseRunnable(
    /** 外部实例.  */
    private val manager: WebRtcPeerConnectionManager,
    /** 当前Call.  */
    private val session: WebRtcPeerConnectionManager.CallContext?) : Runnable {
    override fun run() {
        try {
            if (session != null) {
                session.audioDisposable?.dispose()
                session.videoDisposable?.dispose()
                session.audioSource?.dispose()
                session.videoSource?.dispose()
                session.connection?.dispose()
                session.audioSource = null
                session.audioTrack = null
                session.videoSource = null
                session.videoTrack = null
                session.localStream = null
                session.remoteStream = null
                manager.peerConnectionFactory = null
            }
        } catch(ex: Throwable) {
            // A throw part way skips the remaining dispose and null steps, but the completion log
            // below still runs.
            ex.printStackTrace()
        }

        Timber.v("## VOIP WebRtcPeerConnectionManager close() executor done")
    }
}
