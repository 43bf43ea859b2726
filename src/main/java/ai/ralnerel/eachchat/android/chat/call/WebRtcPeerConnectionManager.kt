package ai.ralnerel.eachchat.android.chat.call

import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import org.gallarel.android.sdk.api.session.Session
import java.util.UUID

/**
 * The process's one call manager. It follows the signed-in session as one of its listeners
 * (RoomFeatureImpl adds it when a session is set and removes it when the session is cleared).
 */
class WebRtcPeerConnectionManager private constructor() : Session.Listener {

    companion object {
        private val instance = WebRtcPeerConnectionManager()

        @JvmStatic
        fun getInstance(): WebRtcPeerConnectionManager = instance

        /** The listener that the session holds for calls: the manager itself. */
        @JvmStatic
        fun getCallListener(): Session.Listener = instance
    }

    /** The call in progress, or null: the manager holds one call at a time. */
    var currentCall: CallContext? = null

    /** A call: the room that carries its signalling, the other user, and whether it has video. */
    class CallContext(val roomId: String, val otherUserId: String, val isVideo: Boolean, val callId: String)

    /**
     * Starts a call to that user: it becomes the current call, and its invite (m.call.invite) goes to the room. No
     * media engine loads here, so the offer carries no session description.
     */
    fun startOutgoingCall(signalingRoomId: String, otherUserId: String, isVideoCall: Boolean) {
        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession() ?: return
        val call = CallContext(signalingRoomId, otherUserId, isVideoCall, UUID.randomUUID().toString())
        currentCall = call
        session.getRoom(signalingRoomId)?.sendEvent("m.call.invite", mapOf("call_id" to call.callId, "version" to 0,
                "lifetime" to 60000, "offer" to mapOf("type" to "offer", "sdp" to "")))
    }
}
