package stubs.webrtc

import org.webrtc.PeerConnection.PeerConnectionState
import java.util.UUID

/**
 * Stand-in for the WebRTC media engine (org.webrtc's PeerConnectionFactory and PeerConnection, the camera and the
 * microphone), whose native library does not load here. It carries no media: its session descriptions are texts
 * made from its own state (session id, tracks, whether they send), its one ICE candidate names the loopback host,
 * and it counts as connected once both descriptions are set and a candidate of the other side has arrived.
 */
class PeerConnectionStandIn(private val isVideo: Boolean) {

    private val sessionId = (UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE).toString()
    private val port = 9000 + (sessionId.hashCode() and 0xfff)
    var audioEnabled = true
    var videoEnabled = isVideo
    var localDescription: String? = null
        private set
    var remoteDescription: String? = null
        private set
    private var remoteCandidates = 0
    var state = PeerConnectionState.NEW
        private set

    fun createOffer(): String = describe("offer").also { localDescription = it; update() }

    fun createAnswer(): String = describe("answer").also { localDescription = it; update() }

    fun setRemoteDescription(sdp: String) {
        remoteDescription = sdp
        update()
    }

    /** This side's ICE candidates, in the form of m.call.candidates. */
    fun localCandidates(): List<Map<String, Any>> = listOf(mapOf("candidate" to "candidate:1 1 udp 2130706431 127.0.0.1 $port typ host",
            "sdpMid" to "0", "sdpMLineIndex" to 0))

    fun addRemoteCandidates(count: Int) {
        remoteCandidates += count
        update()
    }

    fun close() {
        state = PeerConnectionState.CLOSED
    }

    private fun update() {
        if (state == PeerConnectionState.CLOSED || localDescription == null || remoteDescription == null) return
        state = if (remoteCandidates > 0) PeerConnectionState.CONNECTED else PeerConnectionState.CONNECTING
    }

    private fun describe(type: String): String {
        val media = StringBuilder("m=audio $port UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=${if (audioEnabled) "sendrecv" else "recvonly"}\r\n")
        if (isVideo) media.append("m=video $port UDP/TLS/RTP/SAVPF 96\r\na=mid:1\r\na=${if (videoEnabled) "sendrecv" else "recvonly"}\r\n")
        return "v=0\r\no=- $sessionId 2 IN IP4 127.0.0.1\r\ns=$type\r\nt=0 0\r\n$media"
    }
}
