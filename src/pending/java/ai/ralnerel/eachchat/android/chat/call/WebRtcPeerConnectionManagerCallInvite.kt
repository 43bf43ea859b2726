package ai.ralnerel.eachchat.android.chat.call

import ai.ralnerel.eachchat.android.base.ApplicationObserver
import ai.ralnerel.eachchat.android.chat.call.services.CallService
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import app.resources.AppGlobals
import app.contacts.store.UserStoreHelper
import app.backup.prefs.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.room.model.call.CallInviteContent
import q.g.a.a.a.k.d.e_2
import timber.log.Timber

/**
 * Starts the incoming-call service in every case; only a foreground app then opens CallActivity, a
 * paused one gets a background sync instead.
 */
internal suspend fun WebRtcPeerConnectionManager.handleCallInvite(
    mxCall: e_2,
    callContext: WebRtcPeerConnectionManager.CallContext,
    callInviteContent: CallInviteContent,
) {
    // Caller name: local contacts, then the user store, then the session's user, else the user id
    val callerName = withContext(Dispatchers.IO) {
        // An empty contact name counts as a miss, so lookup falls through to the next source.
        if (AppConfig.isContactsEnabled()) {
            val tempContext = AppGlobals.appContext
            AppDatabase.getDatabase(tempContext).contactDao()
                .getContactById(mxCall.b())?.name?.takeIf { it.isNotEmpty() }
                ?.let { return@withContext it }
        }
        if (AppConfig.isUserStoreEnabled()) {
            UserStoreHelper.getBasicUserByMatrixId(mxCall.b())?.displayName?.takeIf { it.isNotEmpty() }
                ?.let { return@withContext it }
        }
        // With contacts and user store both off, or both without a name, this is the only source.
        session.a(mxCall.b())?.b() ?: mxCall.b()
    }

    CallService.startIncoming(context = context,
        isVideoCall = mxCall.e(),
        callerName = callerName.orEmpty(),
        roomId = mxCall.a(),
        matrixId = session?.g().orEmpty(),
        callId = mxCall.c())

    callContext.callId = callInviteContent.c()
    if (ApplicationObserver.isPaused) {
        session.a(30L, 0L)
        Timber.v("接电话:开始自动背景同步")
    } else {
        val appContext = context.applicationContext
        val intent = CallActivity.newIntent(context, mxCall)
        appContext.startActivity(intent)
        Timber.v("接电话:跳转到CallActivity")
    }
}
