package app.crypto.keyshare

import android.content.Context
import org.matrix.android.sdk.api.session.Session

/**
 * Follows the current session for the key-share dialogs (another device asking for room keys): SessionManager
 * attaches each new session and detaches it when the session ends.
 */
class KeyShareDialogHelper(private val context: Context) {

    private val sessionHolder = CurrentSessionHolder()

    fun attachSession(session: Session) {
        sessionHolder.session = session
    }

    fun detachSession() {
        sessionHolder.session = null
    }

    fun getSession(): Session? = sessionHolder.session
}
