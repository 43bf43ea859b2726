/*
 * Keeps the current Matrix session, its user id and a URL in static lateinit fields for global
 * access. initSession must succeed first: if there is no current session it assigns nothing, and
 * reading any field or calling thumbnailUrlOf then throws. On success it also registers
 * WebRtcPeerConnectionManager as a session listener.
 */
package app.attachment

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.Session

class SessionHolder {
    companion object {
        lateinit var session: Session
        lateinit var userId: String
        lateinit var gmsUrl: String

        fun initSession(url: String) {
            if (SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession() != null) {
                session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
                userId = session.myUserId
                gmsUrl = url
                session.addListener(WebRtcPeerConnectionManager.getInstance())
                WebRtcPeerConnectionManager.listenTo(session)
            }
        }

        /**
         * Asks the session's resolver for a 250 by 250 thumbnail scaled to fit.
         */
        fun thumbnailUrlOf(avatarUrl: String) =
            session.contentUrlResolver()
                .resolveThumbnail(
                    avatarUrl,
                    250,
                    250,
                    ContentUrlResolver.ThumbnailMethod.SCALE
                )
    }
}
