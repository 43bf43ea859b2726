package org.matrix.android.sdk.api.session.call

/** A call's fixed facts. */
interface MxCallDetail {
    val callId: String
    val isOutgoing: Boolean
    val roomId: String
    val opponentUserId: String
    val isVideoCall: Boolean
}

/** One call, whose signalling goes through its room as m.call.* events. */
interface MxCall : MxCallDetail {

    var state: CallState

    /** Sends the invite (m.call.invite) with this offer. */
    fun offerSdp(sdp: String)

    /** Accepts an incoming call (m.call.answer). */
    fun accept(sdp: String)

    /** Sends these local candidates (m.call.candidates). */
    fun sendLocalIceCandidates(candidates: List<Map<String, Any>>)

    /** Ends or declines the call (m.call.hangup) after it lasted that long (ms). */
    fun hangUp(durationMs: Long = 0)

    fun addListener(listener: StateListener)

    fun removeListener(listener: StateListener)

    interface StateListener {
        fun onStateUpdate(call: MxCall)
    }
}
