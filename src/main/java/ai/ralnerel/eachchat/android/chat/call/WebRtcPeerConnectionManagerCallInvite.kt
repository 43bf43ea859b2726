/*
 * Handles an incoming call invite by first resolving a caller display name on the IO dispatcher,
 * then starting the incoming-call service with it. Next it records the invite's call id on the
 * shared call context. Finally it either starts a session sync when the app is paused or opens the
 * call screen.
 */
package ai.ralnerel.eachchat.android.chat.call

import ai.ralnerel.eachchat.android.base.ApplicationObserver
import ai.ralnerel.eachchat.android.chat.call.services.CallService
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import app.resources.AppGlobals
import app.contacts.store.UserStoreHelper
import app.backup.prefs.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.call.CallInviteContent
import org.matrix.android.sdk.api.session.call.MxCall
import timber.log.Timber

internal suspend fun WebRtcPeerConnectionManager.handleCallInvite(
    mxCall: MxCall,
    callContext: WebRtcPeerConnectionManager.CallContext,
    callInviteContent: CallInviteContent,
) {
    // Caller name: local contacts, then the user store, then the session's user, else the user id
    val callerName = withContext(Dispatchers.IO) {
        // A contact or store entry with an empty display name falls through to the next source
        // instead of showing a blank name.
        if (AppConfig.isContactsEnabled()) {
            AppDatabase.getDatabase(AppGlobals.appContext).getContactDao()
                .findByMatrixId(mxCall.opponentUserId)?.displayName?.takeIf { it.isNotEmpty() }
                ?.let { return@withContext it }
        }
        if (AppConfig.isUserStoreEnabled()) {
            UserStoreHelper.getBasicUserByMatrixId(mxCall.opponentUserId)?.displayName?.takeIf { it.isNotEmpty() }
                ?.let { return@withContext it }
        }
        // With no session or no session display name, the raw opponent user id is used.
        session?.getUser(mxCall.opponentUserId)?.displayName ?: mxCall.opponentUserId
    }

    CallService.startIncoming(context = context,
        isVideoCall = mxCall.isVideoCall,
        callerName = callerName.orEmpty(),
        roomId = mxCall.roomId,
        matrixId = session?.myUserId.orEmpty(),
        callId = mxCall.callId)

    callContext.callId = callInviteContent.callId
    // When paused, no activity is launched; the foreground branch starts the call screen from the
    // application context.
    if (ApplicationObserver.isPaused) {
        session?.startSync(false)
        Timber.v("接电话:开始自动背景同步")
    } else {
        val appContext = context.applicationContext
        val intent = CallActivity.createOutgoingIntent(context, mxCall)
        appContext.startActivity(intent)
        Timber.v("接电话:跳转到CallActivity")
    }
}
