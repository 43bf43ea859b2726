/*
 * Reads the three call event contents from an untyped Content map rather than through JSON
 * adapters. Each from function turns a null map, a missing key or a value of the wrong type into
 * null, and takes the sdp strings from the nested offer or answer object.
 */
package org.matrix.android.sdk.api.session.room.model.call

import org.matrix.android.sdk.api.session.events.model.Content

/** m.call.invite: the caller's offer. */
data class CallInviteContent(val callId: String?, val offerSdp: String?, val lifetime: Long?) {
    companion object {
        /**
         * lifetime accepts any Number, so a value parsed as a Double, such as 60000.0, becomes
         * 60000L.
         */
        fun from(c: Content?) = CallInviteContent(c?.get("call_id") as? String,
                (c?.get("offer") as? Map<*, *>)?.get("sdp") as? String, (c?.get("lifetime") as? Number)?.toLong())
    }
}

/** m.call.answer: the callee's answer. */
data class CallAnswerContent(val callId: String?, val answerSdp: String?) {
    companion object {
        fun from(c: Content?) = CallAnswerContent(c?.get("call_id") as? String, (c?.get("answer") as? Map<*, *>)?.get("sdp") as? String)
    }
}

/** m.call.candidates: ICE candidates of one side. */
data class CallCandidatesContent(val callId: String?, val candidates: List<Map<String, Any?>>) {
    companion object {
        /**
         * The cast checks only that candidates is a List, not its elements; a missing or mistyped
         * list becomes empty.
         */
        @Suppress("UNCHECKED_CAST")
        fun from(c: Content?) = CallCandidatesContent(c?.get("call_id") as? String,
                (c?.get("candidates") as? List<Map<String, Any?>>).orEmpty())
    }
}
