/*
 * Keeps the session's live calls in a map by call id and turns call events into state changes and
 * listener callbacks. Outgoing calls are created locally with a random id, and incoming ones
 * appear when onCallEvent sees an invite. Both kinds leave the map on a hangup, whether it is
 * received or made locally. Each MxCallImpl sends its own signalling through its room, adding
 * call_id and version to every payload. Every state change and listener callback is posted to the
 * main thread, so listeners run after the triggering call has returned.
 */
package org.matrix.android.sdk.internal.session.call

import org.matrix.android.sdk.api.session.call.CallSignalingService
import org.matrix.android.sdk.api.session.call.CallState
import org.matrix.android.sdk.api.session.call.CallsListener
import org.matrix.android.sdk.api.session.call.MxCall
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.call.CallAnswerContent
import org.matrix.android.sdk.api.session.room.model.call.CallCandidatesContent
import org.matrix.android.sdk.api.session.room.model.call.CallHangupContent
import org.matrix.android.sdk.api.session.room.model.call.CallInviteContent
import org.matrix.android.sdk.internal.session.DefaultSession
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The session's calls; each one's signalling is sent as events of its room (PUT /rooms/{id}/send). */
class DefaultCallSignalingService(private val session: DefaultSession) : CallSignalingService {

    /**
     * Live calls by call id; an entry is added on creation or on a new invite and removed by
     * either side's hangup, after which getCallWithId returns null.
     */
    private val calls = ConcurrentHashMap<String, MxCallImpl>()
    /**
     * Copy-on-write, so the forEach posted to the main thread can iterate while listeners are
     * added or removed.
     */
    private val listeners = CopyOnWriteArrayList<CallsListener>()

    override fun createOutgoingCall(roomId: String, otherUserId: String, isVideoCall: Boolean): MxCall =
            MxCallImpl(UUID.randomUUID().toString(), true, roomId, otherUserId, isVideoCall).also { calls[it.callId] = it }

    override fun getCallWithId(callId: String): MxCall? = calls[callId]

    override fun addCallListener(listener: CallsListener) {
        // addIfAbsent means a listener registered twice is still called only once per event.
        listeners.addIfAbsent(listener)
    }

    override fun removeCallListener(listener: CallsListener) {
        listeners.remove(listener)
    }

    /** A call event that /sync brought from another user. */
    fun onCallEvent(event: Event) {
        val content = event.getClearContent()
        // Events without a string call_id, or without a room id, are dropped before the type is
        // looked at.
        val callId = content?.get("call_id") as? String ?: return
        val roomId = event.roomId ?: return
        when (event.getClearType()) {
            "m.call.invite" -> {
                // A repeated invite for a call already in the map is ignored, so the existing call
                // and its state are kept.
                if (calls.containsKey(callId)) return
                // Video is inferred from the offer's text containing m=video; an absent offer
                // turns into the text null and gives an audio call, and a missing sender drops the
                // invite.
                val call = MxCallImpl(callId, false, roomId, event.senderId ?: return, content["offer"].toString().contains("m=video"))
                call.state = CallState.LocalRinging
                calls[callId] = call
                val invite = CallInviteContent.from(content)
                session.taskExecutor.postToMain { listeners.forEach { it.onCallInviteReceived(call, invite) } }
            }
            "m.call.answer" -> {
                // Answers and candidates for call ids not in the map are ignored.
                val call = calls[callId] ?: return
                call.state = CallState.Answering
                val answer = CallAnswerContent.from(content)
                session.taskExecutor.postToMain { listeners.forEach { it.onCallAnswerReceived(answer) } }
            }
            "m.call.candidates" -> {
                val call = calls[callId] ?: return
                val candidates = CallCandidatesContent.from(content)
                session.taskExecutor.postToMain { listeners.forEach { it.onCallIceCandidateReceived(call, candidates) } }
            }
            "m.call.hangup" -> {
                // Removing first means a second hangup for the same id finds nothing and notifies
                // no one.
                val call = calls.remove(callId) ?: return
                call.state = CallState.Terminated
                // Only the call id is passed on to listeners; no other hangup field of the event
                // is read.
                val hangup = CallHangupContent(callId = callId)
                session.taskExecutor.postToMain { listeners.forEach { it.onCallHangupReceived(hangup) } }
            }
        }
    }

    inner class MxCallImpl(override val callId: String, override val isOutgoing: Boolean, override val roomId: String,
                           override val opponentUserId: String, override val isVideoCall: Boolean) : MxCall {

        private val stateListeners = CopyOnWriteArrayList<MxCall.StateListener>()

        /**
         * Starts Idle; an incoming call is moved to LocalRinging as soon as it is built.
         */
        override var state: CallState = CallState.Idle
            set(value) {
                field = value
                // Every assignment, even of the same value, posts one update to every state
                // listener.
                session.taskExecutor.postToMain { stateListeners.forEach { it.onStateUpdate(this) } }
            }

        override fun offerSdp(sdp: String) {
            state = CallState.Dialing
            // lifetime is the invite's validity in milliseconds, here one minute.
            send("m.call.invite", mapOf("offer" to mapOf("type" to "offer", "sdp" to sdp), "lifetime" to 60_000))
        }

        override fun accept(sdp: String) {
            state = CallState.Answering
            send("m.call.answer", mapOf("answer" to mapOf("type" to "answer", "sdp" to sdp)))
        }

        override fun sendLocalIceCandidates(candidates: List<Map<String, Any>>) = send("m.call.candidates", mapOf("candidates" to candidates))

        override fun hangUp(durationMs: Long) {
            // The call leaves the map before the hangup is sent, so later events for this id are
            // ignored.
            calls.remove(callId)
            state = CallState.Terminated
            send("m.call.hangup", mapOf("reason" to "user_hangup", "is_video" to isVideoCall, "duration" to durationMs))
        }

        private fun send(type: String, content: Map<String, Any>) {
            // call_id and version are added last and so override same-named keys in content; if
            // the session has no such room, nothing is sent and no error is raised.
            session.getRoom(roomId)?.sendEvent(type, content + mapOf("call_id" to callId, "version" to 0))
        }

        override fun addListener(listener: MxCall.StateListener) {
            stateListeners.add(listener)
        }

        override fun removeListener(listener: MxCall.StateListener) {
            stateListeners.remove(listener)
        }
    }
}
