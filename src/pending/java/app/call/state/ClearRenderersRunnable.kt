/*
 * Takes each renderer reference whose get() is not null and removes that renderer as a sink from
 * the remote video track. It clears the track only after the loop, so every removeSink call still
 * sees the track.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager

/** Detaches the remote video track from every live renderer. */
class ClearRenderersRunnable(private val holder: WebRtcPeerConnectionManager.RendererHolder) : Runnable {
    override fun run() {
        val renderers = holder.manager.renderers.mapNotNull { it.get() }

        for (renderer in renderers) {
            val videoTrack = holder.remoteVideo.track
            videoTrack?.removeSink(renderer)
        }
        holder.remoteVideo.track = null
    }
}
