package app.crypto.keyshare

import ai.ralnerel.eachchat.android.service.BackupService
import android.content.Context
import app.base.GlobalErrorHandler
import ai.ralnerel.eachchat.android.base.BaseConstant
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import q.g.a.a.a.k.b_2
import java.util.concurrent.atomic.AtomicReference

class SessionManager private constructor(context: Context) {

    val matrix: q.g.a.a.a.a_2 = q.g.a.a.a.a_2.c_4.a(context)
    val clientConfig = matrix.c()
    val pendingRequests = GlobalErrorHandler()
    private val keyShareDialog = KeyShareDialogHelper(context)

    interface SessionListener {
        fun onSessionSet(matrixSession: b_2)
        fun onSessionCleared()
    }

    private var listener: SessionListener? = null
    private var currentSession = AtomicReference<b_2?>()

    companion object {
        private var instance: SessionManager? = null

        @JvmStatic
        fun getOrCreate(context: Context): SessionManager =
            instance ?: SessionManager(context).also { instance = it }

        @JvmStatic
        fun getAvatarUrl(avatarUrl: String?): String? {
            // Returns the input unchanged when there is no instance or no session.
            return instance?.getCurrentSession()?.b()?.a(avatarUrl) ?: avatarUrl
        }

        @JvmStatic
        fun getThumbnailUrl(avatarUrl: String?): String? {
            // Requests a 250 by 250 scaled thumbnail and falls back to the raw URL.
            return instance
                ?.getCurrentSession()
                ?.b()
                ?.a(
                    avatarUrl,
                    250,
                    250,
                    ContentUrlResolver.ThumbnailMethod.SCALE
                )
                ?: avatarUrl
        }

        fun getSessionId(): String? {
            return instance?.getCurrentSession()?.g()
        }
    }

    /**
     * Set the session listener
     *
     * @param listener instance of listener
     */
    fun onSessionReady(listener: SessionListener) {
        // Only one listener is kept, so a new call replaces the previous one.
        this.listener = listener
    }

    /**
     * Starts the session. If an session already exist it will be dismissed.
     * And starts listening to a new one
     */
    fun startSession(session: b_2) {
        // The backup service starts on every startSession call while E2EEnable is set.
        if (BaseConstant.E2EEnable) {
            (g.a.a.a.b.a_2.b().a("/matrix/backup/service").navigation() as BackupService).startBackup()
        }

        // The previous session's b gets pendingRequests before the new session's a. The reference
        // is swapped before the helper and listener are told.
        getCurrentSession()?.b(pendingRequests)
        session.a(pendingRequests)
        currentSession.set(session)
        keyShareDialog.attachSession(session)
        listener?.onSessionSet(session)
    }

    /**
     * Clears the current session and stops listening to it.
     */
    fun clearSession() {
        getCurrentSession()?.b(pendingRequests)
        currentSession.set(null)
        // The error holder is cleared too, so an old error does not outlive the session.
        pendingRequests.getGlobalErrorHolder().set(null)
        keyShareDialog.detachSession()
        listener?.onSessionCleared()
    }

    fun getCurrentSession(): b_2? {
        return currentSession.get()
    }

}
