/*
 * Retrofit interface for the Matrix client search endpoint: a SearchRequest body with next_batch
 * as the paging token.
 */
package app.chat.home.search

import app.chat.home.search.model.SearchRequest
import app.chat.home.search.model.response.SearchResponse
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {

  @POST("_matrix/client/r0/search")
  fun search(@Query("next_batch") nextBatch: String, @Body body: SearchRequest): Call<SearchResponse>

  companion object SearchApiFactory {
    fun createApi(homeServerUrl: String): SearchApi? {
      // Null when NetWorkManager returns no Retrofit for this homeserver URL.
      return NetWorkManager.getInstance().getRetrofit(homeServerUrl)?.create(SearchApi::class.java)
    }
  }
}
