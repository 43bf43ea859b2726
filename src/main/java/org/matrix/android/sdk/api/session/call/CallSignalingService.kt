package org.matrix.android.sdk.api.session.call

import org.matrix.android.sdk.api.session.room.model.call.CallAnswerContent
import org.matrix.android.sdk.api.session.room.model.call.CallCandidatesContent
import org.matrix.android.sdk.api.session.room.model.call.CallHangupContent
import org.matrix.android.sdk.api.session.room.model.call.CallInviteContent

/** The session's calls: created here, and told about through the listeners as their events arrive in /sync. */
interface CallSignalingService {

    fun createOutgoingCall(roomId: String, otherUserId: String, isVideoCall: Boolean): MxCall

    fun getCallWithId(callId: String): MxCall?

    fun addCallListener(listener: CallsListener)

    fun removeCallListener(listener: CallsListener)
}

/** Told about the call events that others send. */
interface CallsListener {
    fun onCallInviteReceived(mxCall: MxCall, callInviteContent: CallInviteContent)

    fun onCallAnswerReceived(callAnswerContent: CallAnswerContent)

    fun onCallIceCandidateReceived(mxCall: MxCall, iceCandidatesContent: CallCandidatesContent)

    fun onCallHangupReceived(callHangupContent: CallHangupContent)
}
