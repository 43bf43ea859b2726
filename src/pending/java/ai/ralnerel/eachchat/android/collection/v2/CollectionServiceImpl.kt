/*
 * Saves a Matrix event to the favourites service. collectionEvent classifies the event and rejects
 * unsupported or empty content with a local response of code -1. Otherwise it copies the clear
 * content, adds the sender id and server timestamp, and posts it synchronously through
 * CollectionServiceApi.
 */
package ai.ralnerel.eachchat.android.collection.v2

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.service.CollectionService

import android.content.Context

import com.ralnerel.ai.android.collection.R

import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.user.model.User

class CollectionServiceImpl : CollectionService {

	override fun init(context: Context) {
		super.init(context)
	}

	override fun collectionEvent(event: Event, user: User?): Response<Any,Any> {
		val collectionEntity = CollectionEntity()
		collectionEntity.collectionType = collectionEntity.getCollectionType(event)
		// The literal 9999 is treated as the unrecognised-type marker.
		if (collectionEntity.collectionType == 9999
				|| event.getClearContent() == null) {
			val errorRes = Response<Any,Any>()
			errorRes.code = -1
			errorRes.message = BaseModule.getContext().getString(R.string.collection_error_type)
			return errorRes
		}
		collectionEntity.collectionId = event.eventId
		// Copying into a new mutable map keeps the added fields out of the event's own content.
		collectionEntity.content = event.getClearContent()?.toMutableMap()
		collectionEntity.content?.put("fromMatrixId", event.senderId)
		collectionEntity.content?.put("fromTimestamp", event.originServerTs)
		val service = NetWorkManager.getInstance().retrofit.create<CollectionServiceApi>(CollectionServiceApi::class.java)
		// execute() blocks the calling thread, and network failures propagate as exceptions.
		val response = service.collect(collectionEntity).execute()
		// Retrofit leaves the body null on non-2xx replies, so server errors also become the -1
		// response.
		val res = if (response.body() == null) {
			val errorRes = Response<Any,Any>()
			errorRes.code = -1
			errorRes.message = BaseModule.getContext().getString(R.string.collection_error_type)
			errorRes
		} else {
			response.body()!!
		}
		return res
	}
}
