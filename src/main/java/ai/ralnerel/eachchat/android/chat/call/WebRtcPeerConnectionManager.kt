package ai.ralnerel.eachchat.android.chat.call

import ai.ralnerel.eachchat.android.chat.call.services.CallService
import android.content.Context
import android.view.View
import app.call.state.VideoResolution
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.call.CallState
import org.matrix.android.sdk.api.session.call.CallsListener
import org.matrix.android.sdk.api.session.call.MxCall
import org.matrix.android.sdk.api.session.room.model.call.CallAnswerContent
import org.matrix.android.sdk.api.session.room.model.call.CallCandidatesContent
import org.matrix.android.sdk.api.session.room.model.call.CallHangupContent
import org.matrix.android.sdk.api.session.room.model.call.CallInviteContent
import org.webrtc.SurfaceViewRenderer
import stubs.webrtc.PeerConnectionStandIn
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The process's one call manager. It follows the signed-in session as one of its listeners
 * (RoomFeatureImpl adds it when a session is set and removes it when the session is cleared), and hears the
 * session's call events. Signalling goes through the SDK's call service (room events); the media engine is
 * the stand-in of stubs/java/stubs/webrtc.
 */
class WebRtcPeerConnectionManager private constructor() : Session.Listener, CallsListener {

    companion object {
        private val instance = WebRtcPeerConnectionManager()

        @JvmStatic
        fun getInstance(): WebRtcPeerConnectionManager = instance

        @JvmStatic
        fun get(): WebRtcPeerConnectionManager = instance

        /** The listener that the session holds for calls: the manager itself. */
        @JvmStatic
        fun getCallListener(): Session.Listener = instance

        /** The current call's duration as the call screen counts it (ms). */
        private var duration: Long = 0

        @JvmStatic
        fun setDuration(ms: Long) {
            duration = ms
        }

        /** Hears the session's call events (m.call.* in its /sync). */
        @JvmStatic
        fun listenTo(session: Session) = session.callSignalingService().addCallListener(instance)
    }

    /** Told when the call or its devices change. */
    interface Listener {
        fun onCallChanged(call: MxCall?) = Unit
        fun onVideoSettingsChanged() = Unit
        fun onAudioDevicesChanged() = Unit
        fun onCameraChanged() = Unit
    }

    /** A call: the SDK's call and the media engine's connection. */
    class CallContext(val mxCall: MxCall, val peerConnection: PeerConnectionStandIn) {
        var callId: String? = mxCall.callId
    }

    val context: Context get() = AppGlobals.getAppContext()
    val session: Session? get() = SessionManager.getOrCreate(context).getCurrentSession()
    val audioManager by lazy { CallAudioManager(context) }
    private val listeners = CopyOnWriteArrayList<Listener>()

    /** The call in progress, or null: the manager holds one call at a time. */
    var currentCall: CallContext? = null
        private set(value) {
            field = value
            listeners.forEach { it.onCallChanged(value?.mxCall) }
        }

    val isMuted get() = currentCall?.peerConnection?.audioEnabled == false
    val isCameraOn get() = currentCall?.peerConnection?.videoEnabled == true

    var currentCameraType = CameraType.FRONT
        private set
    var captureFormat: VideoResolution = VideoResolution.HdResolution
        private set

    fun addListener(listener: Listener) = listeners.add(listener)

    fun removeListener(listener: Listener) = listeners.remove(listener)

    /**
     * Starts a call to that user: it becomes the current call, its invite (m.call.invite, with the engine's
     * offer) goes to the room, and the call screen opens, ringing.
     */
    fun startOutgoingCall(signalingRoomId: String, otherUserId: String, isVideoCall: Boolean) {
        val session = session ?: return
        listenTo(session)
        val mxCall = session.callSignalingService().createOutgoingCall(signalingRoomId, otherUserId, isVideoCall)
        val call = CallContext(mxCall, PeerConnectionStandIn(isVideoCall))
        currentCall = call
        mxCall.offerSdp(call.peerConnection.createOffer())
        mxCall.sendLocalIceCandidates(call.peerConnection.localCandidates())
        GlobalScope.launch { startOutgoingCallNotification(mxCall) }
        context.startActivity(CallActivity.createOutgoingIntent(context, mxCall))
    }

    /** Accepts the ringing incoming call with the engine's answer. */
    fun acceptIncomingCall() {
        val call = currentCall ?: return
        call.mxCall.accept(call.peerConnection.createAnswer())
        call.mxCall.sendLocalIceCandidates(call.peerConnection.localCandidates())
        updateConnection(call)
    }

    /** Hangs up (or declines) the current call: m.call.hangup, and the call is over. */
    fun hangUp() {
        val call = currentCall ?: return
        call.mxCall.hangUp(duration)
        close()
    }

    /** Ends the current call (by me or the other side) after it lasted that long. */
    fun endCall(originatedByMe: Boolean, isVideoCall: Boolean, callDuration: Long) {
        setDuration(callDuration)
        if (originatedByMe) hangUp() else close()
    }

    private fun close() {
        currentCall?.peerConnection?.close()
        audioManager.stop()
        CallService.stop(context)
        currentCall = null
    }

    fun muteCall(muted: Boolean) {
        currentCall?.peerConnection?.audioEnabled = !muted
        listeners.forEach { it.onVideoSettingsChanged() }
    }

    fun enableVideo(enabled: Boolean) {
        currentCall?.peerConnection?.videoEnabled = enabled
        listeners.forEach { it.onCameraChanged() }
    }

    fun canSwitchCamera() = false

    fun switchCamera() {
        currentCameraType = if (currentCameraType == CameraType.FRONT) CameraType.BACK else CameraType.FRONT
        listeners.forEach { it.onCameraChanged() }
    }

    fun changeCaptureFormat(format: VideoResolution) {
        captureFormat = format
        listeners.forEach { it.onVideoSettingsChanged() }
    }

    /** The call screen's renderers: the stand-in engine has no frames to draw, so they stay as they are. */
    fun attachRenderers(localViewRenderer: SurfaceViewRenderer, remoteViewRenderer: SurfaceViewRenderer, mode: String?) = Unit

    /** The call screen leaves: nothing of the engine draws to its views any more. */
    fun clear(views: List<View>) = Unit

    private fun updateConnection(call: CallContext) {
        val state = call.peerConnection.state
        if (state == org.webrtc.PeerConnection.PeerConnectionState.CONNECTED || call.mxCall.state is CallState.Connected) {
            call.mxCall.state = CallState.Connected(state)
        }
    }

    override fun onCallInviteReceived(mxCall: MxCall, callInviteContent: CallInviteContent) {
        if (currentCall != null) {
            mxCall.hangUp(0)
            return
        }
        val call = CallContext(mxCall, PeerConnectionStandIn(mxCall.isVideoCall))
        callInviteContent.offerSdp?.let { call.peerConnection.setRemoteDescription(it) }
        currentCall = call
        GlobalScope.launch { handleCallInvite(mxCall, call, callInviteContent) }
    }

    override fun onCallAnswerReceived(callAnswerContent: CallAnswerContent) {
        val call = currentCall?.takeIf { it.mxCall.callId == callAnswerContent.callId } ?: return
        callAnswerContent.answerSdp?.let { call.peerConnection.setRemoteDescription(it) }
        updateConnection(call)
    }

    override fun onCallIceCandidateReceived(mxCall: MxCall, iceCandidatesContent: CallCandidatesContent) {
        val call = currentCall?.takeIf { it.mxCall.callId == mxCall.callId } ?: return
        call.peerConnection.addRemoteCandidates(iceCandidatesContent.candidates.size)
        updateConnection(call)
    }

    override fun onCallHangupReceived(callHangupContent: CallHangupContent) {
        if (currentCall?.mxCall?.callId == callHangupContent.callId) close()
    }
}
