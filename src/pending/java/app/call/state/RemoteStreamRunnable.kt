/*
 * Handles a newly received remote MediaStream. A stream with more than one audio track or more
 * than one video track is logged as an error and passed to e_2.a_2.a. A stream with exactly one
 * video track has that track enabled, stored on remoteVideo and attached to every renderer whose
 * get() is not null.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import app.attachment.SessionHolder
import org.webrtc.MediaStream
import q.g.a.a.a.k.d.e_2
import timber.log.Timber

/** Attaches the video track of a remote stream to the renderers. */
class RemoteStreamRunnable(
    private val holder: WebRtcPeerConnectionManager.RendererHolder, private val stream: MediaStream
) : Runnable {

    override fun run() {
        if (stream.audioTracks.size > 1 || stream.videoTracks.size > 1) {
            Timber.e("## VOIP StreamObserver weird looking stream: $stream")
            // Streams with more than one audio or video track end the call
            if (holder.manager.currentCall != null) {
                // With a current call, invitee is the current session's myUserId when call.d() is
                // true, and call.b() otherwise; without a current call, null is passed.
                val invitee = if (holder.manager.currentCall!!.call.d()) {
                    SessionHolder.currentSession.myUserId
                } else {
                    holder.manager.currentCall!!.call.b()
                }
                e_2.a_2.a(holder.remoteVideo.call, holder.remoteVideo.call.e(), 0L, null, invitee, 4, null)
            } else {
                e_2.a_2.a(holder.remoteVideo.call, holder.remoteVideo.call.e(), 0L, null, null, 12, null)
            }
        } else {
            // Example: one audio track and one video track reach this branch and the video is
            // attached; one audio track and no video pass the check but change nothing.
            if (stream.videoTracks.size == 1) {
                val videoTrack = stream.videoTracks.first()
                videoTrack.setEnabled(true)
                holder.remoteVideo.track = videoTrack
                for (renderer in holder.manager.renderers) {
                    val localRenderer = renderer.get()
                    if (localRenderer != null) {
                        videoTrack.addSink(localRenderer)
                    }
                }
            }
        }
    }
}
