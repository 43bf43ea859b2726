/*
 * Retrofit service that asks the server at a given base URL for the newest client version.
 */
package app.usercenter.api

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.http.Body
import retrofit2.http.POST

interface VersionUpdateApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL.
     */
    @POST("/api/services/global/v1/version/new")
    suspend fun checkUpdate(@Body body: Map<String, String> = mapOf("client" to "android")): Response<VersionUpdateResult, Any>

    companion object {
        // The !! throws if getRetrofit returns null for that URL.
        fun createApi(homeServerUrl:String):VersionUpdateApi=
                NetWorkManager.getInstance().getRetrofit(homeServerUrl)?.create(VersionUpdateApi::class.java)!!
    }
}
