/*
 * Caches the active Matrix session and its user id in static fields and builds thumbnail URLs from
 * it. init must run while a session exists before anything reads these lateinit fields, because
 * reading them unset throws.
 */
package ai.ralnerel.eachchat.android.chat

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.content.ContentUrlResolver

class Service {
    companion object{
        lateinit var session: Session
        lateinit var userId :String
        fun init(){
            val client = MatrixHolder.getInstance(BaseModule.getContext()).session
            if (client != null) {
                session = MatrixHolder.getInstance(BaseModule.getContext()).session!!
                userId = session.myUserId
            }
        }
        /**
         * Turns a content URL into a 250 by 250 scaled thumbnail URL. The result can be null.
         */
        fun getScaleUrl(avatarUrl: String): String? {
            return session.contentUrlResolver()
                .resolveThumbnail(avatarUrl, 250, 250, ContentUrlResolver.ThumbnailMethod.SCALE)
        }
    }
}
