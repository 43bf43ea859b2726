/*
 * Keeps one process-wide SessionManager that owns the active Matrix session and moves shared
 * helpers onto it. startSession swaps in a new session: it optionally starts a backup service,
 * moves the pendingRequests listener from the old session to the new one, stores the session,
 * attaches the key-share dialog helper and then notifies the listener. clearSession undoes these
 * steps in the same order and also clears pendingRequests. The static URL helpers resolve through
 * whichever session is current and fall back to the raw URL when there is none.
 */
package app.crypto.keyshare

import ai.ralnerel.eachchat.android.service.BackupService
import android.content.Context
import app.base.GlobalErrorHandler
import ai.ralnerel.eachchat.android.base.BaseConstant
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.Matrix
import java.util.concurrent.atomic.AtomicReference

class SessionManager private constructor(context: Context) {

    val matrix: Matrix = Matrix.getInstance(context)
    val clientConfig = matrix.authenticationService()
    val pendingRequests = GlobalErrorHandler()
    private val keyShareDialog = KeyShareDialogHelper(context)

    interface SessionListener {
        fun onSessionSet(matrixSession: Session)
        fun onSessionCleared()
    }

    private var listener: SessionListener? = null
    /**
     * Read by getCurrentSession and the static helpers; it is null before the first startSession
     * and after clearSession.
     */
    private var currentSession = AtomicReference<Session?>()

    companion object {
        private var instance: SessionManager? = null

        // Builds the instance on the first call only, so any context passed to a later call is
        // ignored.
        @JvmStatic
        fun getOrCreate(context: Context): SessionManager =
            instance ?: SessionManager(context).also { instance = it }

        @JvmStatic
        fun getAvatarUrl(avatarUrl: String?): String? {
            // Returns the input unchanged when there is no instance or no session, or when the
            // resolver returns null.
            return instance?.getCurrentSession()?.contentUrlResolver()?.resolveFullSize(avatarUrl) ?: avatarUrl
        }

        @JvmStatic
        fun getThumbnailUrl(avatarUrl: String?): String? {
            // Asks for a 250 by 250 scaled thumbnail, and any null along the chain falls back to
            // the given URL.
            return instance
                ?.getCurrentSession()
                ?.contentUrlResolver()
                ?.resolveThumbnail(
                    avatarUrl,
                    250,
                    250,
                    ContentUrlResolver.ThumbnailMethod.SCALE
                )
                ?: avatarUrl
        }

        fun getSessionId(): String? {
            return instance?.getCurrentSession()?.myUserId
        }
    }

    /**
     * Set the session listener
     *
     * @param listener instance of listener
     */
    fun onSessionReady(listener: SessionListener) {
        // Replaces any earlier listener, because only one is kept and notified.
        this.listener = listener
    }

    /**
     * Starts the session. If an session already exist it will be dismissed.
     * And starts listening to a new one
     */
    fun startSession(session: Session) {
        if (BaseConstant.E2EEnable) {
            (com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matrix/backup/service").navigation() as BackupService).startBackup()
        }

        // Detaching from the previous session first means the old session stops feeding
        // pendingRequests.
        getCurrentSession()?.removeListener(pendingRequests)
        session.addListener(pendingRequests)
        // Stored before the dialog helper and the listener run, so getCurrentSession already
        // returns the new session inside them.
        currentSession.set(session)
        keyShareDialog.attachSession(session)
        listener?.onSessionSet(session)
    }

    /**
     * Clears the current session and stops listening to it.
     */
    fun clearSession() {
        getCurrentSession()?.removeListener(pendingRequests)
        currentSession.set(null)
        pendingRequests.clear()
        keyShareDialog.detachSession()
        listener?.onSessionCleared()
    }

    fun getCurrentSession(): Session? {
        return currentSession.get()
    }

}
