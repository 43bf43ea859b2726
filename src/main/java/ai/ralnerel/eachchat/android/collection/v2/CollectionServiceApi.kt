/*
 * Retrofit endpoints of the favourites service: collect posts a CollectionEntity, and delete
 * removes one by its path id. Both return unstarted Calls.
 */
package ai.ralnerel.eachchat.android.collection.v2

import ai.ralnerel.eachchat.android.base.net.response.Response

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface CollectionServiceApi {

	@POST("/api/apps/fav/v1/collection")
	fun collect(
			@Body input: CollectionEntity
	): Call<Response<Any,Any>>


	@DELETE("/api/apps/fav/v1/collection/{collectionId}")
	fun delete(
			@Path("collectionId") collectionId: String
	): Call<Response<Any,Any>>
}
