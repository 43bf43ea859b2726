package ai.ralnerel.eachchat.android.chat.call

import org.gallarel.android.sdk.api.session.Session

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
}
