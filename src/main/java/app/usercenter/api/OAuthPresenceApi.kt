/*
 * Retrofit service for Matrix client endpoints that bind, unbind and check third-party OAuth
 * accounts, and that read or set a user's presence status. Every call is a suspend function and
 * must run in a coroutine, and createApi builds the service from the shared Matrix Retrofit.
 */
package app.usercenter.api

import ai.ralnerel.eachchat.android.api.BindOAuthAccountInput
import ai.ralnerel.eachchat.android.api.EachChatLoginError
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OAuthPresenceApi {
    @POST("_matrix/client/r0/login/oauth2/bind")
    suspend fun bindOAuthAccount(@Body body: BindOAuthAccountInput): Response<EachChatLoginError>

    /**
     * Unlike the other calls, this one returns the parsed body directly, so Retrofit throws on a
     * non-2xx reply.
     */
    @GET("_matrix/client/r0/presence/{userId}/status")
    suspend fun getPresence(@Path("userId") userId: String): StatusResult?

    @PUT("_matrix/client/r0/presence/{userId}/status")
    suspend fun updatePresence(@Path("userId") userId: String, @Body body: StatusResult): Response<Any>

    @POST("_matrix/client/r0/login/oauth2/unbind")
    suspend fun unbindOAuthAccount(@Body body: BindOAuthAccountInput): Response<EachChatLoginError>

    @POST("_matrix/client/r0/login/oauth2/bind/status")
    suspend fun checkBindStatus(@Body body: BoundStatusInput): Response<Any>

    companion object {
        // Returns null whenever getMatrixRetrofit yields null, so callers must handle a missing
        // service.
        fun createApi(): OAuthPresenceApi? {
            return NetWorkManager.getInstance().getMatrixRetrofit()?.create(OAuthPresenceApi::class.java)
        }
    }
}
