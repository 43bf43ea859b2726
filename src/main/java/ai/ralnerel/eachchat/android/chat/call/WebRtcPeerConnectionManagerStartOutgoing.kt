/*
 * Starts the outgoing-call service for a newly created call. The callee's name is resolved on the
 * IO dispatcher from the session's user record, falling back to the opponent user id, and then
 * passed through getContactName together with that id.
 */
package ai.ralnerel.eachchat.android.chat.call

import ai.ralnerel.eachchat.android.chat.call.services.CallService
import app.base.getContactName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.call.MxCall

internal suspend fun WebRtcPeerConnectionManager.startOutgoingCallNotification(createdCall: MxCall) {
    val callerName = withContext(Dispatchers.IO) {
        val name = session?.getUser(createdCall.opponentUserId)?.displayName
            ?: createdCall.opponentUserId
        getContactName(name, createdCall.opponentUserId)
    }
    CallService.startOutgoing(context = context.applicationContext,
        isVideoCall = createdCall.isVideoCall,
        callerName = callerName.orEmpty(),
        roomId = createdCall.roomId,
        matrixId = session?.myUserId.orEmpty(),
        callId = createdCall.callId)
}
