/*
 * Declares the Retrofit endpoints for searching chat messages and for fetching per-room match
 * counts, both as suspend POST calls taking a request body. The factory builds an implementation
 * from the shared NetWorkManager Retrofit instance.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.bean.search.SearchInput
import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.base.search.bean.SearchGroupCountInput
import ai.ralnerel.eachchat.android.base.search.bean.SearchGroupCountResponse
import ai.ralnerel.eachchat.android.base.search.bean.SearchGroupMessageResponse
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 搜索service
 */
interface SearchService {

    /**
     * 搜索消息
     */
    @POST("/api/services/search/v1/chats")
    suspend fun searchGroupMessages(@Body input: SearchInput): Response<Any, List<SearchGroupMessageResponse>>

    /**
     * 搜索会话分组数量
     */
    @POST("/api/services/search/v1/chats/statistics")
    suspend fun searchGroupCount(@Body input: SearchGroupCountInput): Response<SearchGroupCountResponse, Any>

    /**
     * The named companion lets callers write SearchService.getSearchService().
     */
    companion object SearchServiceFactory {

        /**
         * 获取search service
         */
        fun getSearchService(): SearchService {
            // Creates a new proxy on every call, so callers may keep the returned instance.
            return NetWorkManager.getInstance().getRetrofit()
                .create(SearchService::class.java)
        }
    }
}
