package ai.ralnerel.eachchat.android.service

import ai.ralnerel.eachchat.android.base.net.response.Response
import com.alibaba.android.arouter.facade.template.IProvider
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.user.model.User

/**
 * The favourites service of the router (route "/collection/service", app.collection.adapter.CollectionServiceImpl).
 */
interface CollectionService : IProvider {

    /** Saves the message to the favourites of the GMS server (blocking). */
    fun collectEvent(event: Event, user: User?): Response<Any, Any>?

    fun isCollected(collectionId: String): Boolean
}
