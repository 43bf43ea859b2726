/*
 * Keeps one process-wide holder for the Matrix instance, the authentication service, a shared
 * session listener, a key request handler and the logged-in session. setSession moves the listener
 * onto the new session and starts key requests. clearSession undoes those steps. The static
 * helpers reach the session through the stored instance, so before getInstance runs they return
 * their input or null.
 */
package ai.ralnerel.eachchat.android.matrix

import ai.ralnerel.eachchat.android.kt.SessionListener
import android.annotation.SuppressLint
import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import org.matrix.android.sdk.api.Matrix
import org.matrix.android.sdk.api.auth.AuthenticationService
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.content.ContentUrlResolver

/**
 * 全局变量
 */
@SuppressLint("StaticFieldLeak")
class MatrixHolder private constructor(context: Context) {

    /**
     * Keep this declared before authenticationService, which reads it during construction.
     */
    val matrix: Matrix = Matrix.getInstance(context)

    /**
     * session相关,管理登录、注册等操作
     */
    var authenticationService: AuthenticationService = matrix.authenticationService()

    /**
     * 全局监听器
     */
    var sessionListener: SessionListener = SessionListener()

    var keyRequestHandler: KeyRequestHandler = KeyRequestHandler(context)

    var activeSession: AtomicReference<Session?> = AtomicReference()

    /**
     * 当前活动的session， 必须要登录后才有
     */
    fun getSession(): Session? {
        return activeSession.get()
    }

    fun setSession(session: Session) {
        val oldSession = getSession()
        // Detaching first keeps the shared listener from receiving events from two sessions.
        oldSession?.removeListener(sessionListener)
        session.addListener(sessionListener)
        activeSession.set(session)
        //登录成功后会自动请求key，以便解密
        keyRequestHandler.start(session)
    }

    /**
     * 清理session
     */
    fun clearSession() {
        val session = getSession()
        session?.removeListener(sessionListener)
        activeSession.set(null)
        // Posting null resets the global error so observers stop seeing the previous session's
        // error.
        sessionListener.globalErrorLiveData.postValue(null)
        keyRequestHandler.stop();
    }

    companion object {

        private var instance: MatrixHolder? = null

        @JvmStatic
        fun getInstance(context: Context): MatrixHolder {
            // Only the first caller's context is used; later ones are ignored until
            // destroyInstance.
            return instance ?: MatrixHolder(context).also {
                instance = it
            }
        }

        @JvmStatic
        fun destroyInstance() {
            // The next getInstance builds a new holder; the dropped holder's session is not
            // cleared here.
            instance = null
        }

        @JvmStatic
        fun getScaleUrl(avatarUrl: String?): String? {
            // Keeps the input as the fallback: with no holder, no session or a null resolver
            // result, avatarUrl is returned unchanged; otherwise it becomes a 250x250 scaled
            // thumbnail URL.
            var avt = avatarUrl
            instance?.let {
                it.getSession()?.contentUrlResolver()?.resolveThumbnail(
                    avatarUrl,
                    250,
                    250,
                    ContentUrlResolver.ThumbnailMethod.SCALE
                )?.let { url ->
                    avt = url
                }
            }
            return avt
        }

        @JvmStatic
        fun getFullUrl(avatarUrl: String?): String? {
            // Uses the same fallback as getScaleUrl, but resolves the full-size URL.
            var avt = avatarUrl
            instance?.let {
                it.getSession()?.contentUrlResolver()?.resolveFullSize(avatarUrl)?.let { url ->
                    avt = url
                }
            }
            return avt
        }

        fun getUserId(): String? {
            // Gives null when no holder exists or no session is set.
            instance?.getSession()?.let {
                return it.myUserId
            }
            return null
        }
    }
}
