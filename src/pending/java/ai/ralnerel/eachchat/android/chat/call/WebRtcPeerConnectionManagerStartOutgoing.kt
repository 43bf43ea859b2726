package ai.ralnerel.eachchat.android.chat.call

import ai.ralnerel.eachchat.android.chat.call.services.CallService
import app.base.getContactName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import q.g.a.a.a.k.d.e_2

/**
 * The name comes from the session's user, else the raw id, then passes through getContactName; the
 * lookup runs on the IO dispatcher.
 */
internal suspend fun WebRtcPeerConnectionManager.startOutgoingCallNotification(createdCall: e_2) {
    val callerName = withContext(Dispatchers.IO) {
        val name = session.a(createdCall.b())?.b()
            ?: createdCall.b()
        name.getContactName(createdCall.b())
    }
    CallService.startOutgoing(context = context.applicationContext,
        isVideoCall = createdCall.e(),
        callerName = callerName.orEmpty(),
        roomId = createdCall.a(),
        matrixId = session.g(),
        callId = createdCall.c())
}
