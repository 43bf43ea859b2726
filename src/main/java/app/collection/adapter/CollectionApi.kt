/*
 * Declares the Retrofit endpoint that saves a collection by posting a CollectionEntity as the JSON
 * body.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.base.net.response.Response

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CollectionApi {

  @POST("/api/apps/fav/v1/collection")
  fun saveCollection(@Body entity: CollectionEntity) : Call<Response<Any, Any>>
}
