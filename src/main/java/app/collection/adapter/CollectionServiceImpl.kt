/*
 * Provides collection as a routed service. collectEvent turns a Matrix event into a
 * CollectionEntity, posts it synchronously and returns either the server's Response or a local
 * Response with code -1. It blocks on call.execute, so on Android it has to be called off the main
 * thread.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.service.CollectionService

import android.content.Context

import java.io.IOException

import com.alibaba.android.arouter.facade.annotation.Route

import app.collection.StringRes
import app.collection.api2.CollectionRepository
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import app.resources.AppGlobals

import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.user.model.User

@Route(path = "/collection/service", name = "收藏服务")
class CollectionServiceImpl : CollectionService {

  override fun init(context: Context?) {

  }

  /**
   * Returns the server body on success; every local failure returns a fresh Response whose message
   * is the collection error string.
   */
  override fun collectEvent(event: Event, user: User?): Response<Any, Any>? {
    val entity = CollectionEntity()
    entity.collectionType = entity.resolveCollectionType(event)
    val response: Response<Any, Any>
    // Unsupported types are rejected before any network call; for example, an m.video event
    // resolves to 9999 and gets code -1.
    if (entity.collectionType == 9999 || event.content == null) {
      response = Response()
      response.code = -1
      response.message = AppGlobals.appContext.getString(StringRes.collection_error_type)
      return response
    }
    entity.collectionId = event.eventId
    // The content is copied into a new mutable map, so adding the sender and origin timestamp
    // leaves the event itself untouched.
    entity.content = event.content?.toMutableMap()
    entity.content?.put("fromMatrixId", event.senderId)
    entity.content?.put("fromTimestamp", event.originServerTs)
    val call =
        NetWorkManager.getInstance().retrofit.create(CollectionApi::class.java).saveCollection(entity)
    // Only IOException is caught here; it becomes null and then takes the failure branch below.
    val aResponse = try { call.execute() } catch (e: IOException) { null }
    // A missing body, as on a non-2xx status or an unreachable server, gets the same -1 Response.
    if (aResponse?.body() == null) {
      response = Response()
      response.code = -1
      response.message = AppGlobals.appContext.getString(StringRes.collection_error_type)
      return response
    }
    return aResponse?.body()
  }

  override fun isCollected(collectionId: String): Boolean {
    return CollectionRepository.getInstance().delete(collectionId)
  }
}
