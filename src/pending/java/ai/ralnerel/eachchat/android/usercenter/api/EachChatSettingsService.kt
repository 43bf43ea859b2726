/*
 * Declares a POST call that asks the server for a newer app version, sent through the default
 * Retrofit client of NetWorkManager.
 */
package ai.ralnerel.eachchat.android.usercenter.api

import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.base.net.response.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EachChatSettingsService {
    /**
     * The leading slash resolves the path from the host root, ignoring any path in the base URL.
     */
    @POST("/api/apps/org/v1/version/new")
    suspend fun checkUpdate(
        @Body body: Map<String, String> = mapOf("client" to "android")
    ): Response<VersionUpdateResult, Any>

    companion object {
        val instance: EachChatSettingsService
            get() = NetWorkManager.getInstance().retrofit.create(EachChatSettingsService::class.java)
    }
}
