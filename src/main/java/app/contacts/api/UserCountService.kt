/*
 * Declares Retrofit endpoints that fetch the organisation's video, audio and media counts, each as
 * a suspend call returning the app's Response wrapper with its own result type. createService
 * builds the implementation from the shared Retrofit client.
 */
package app.contacts.api

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.user.api.bean.CountAudioResult
import ai.ralnerel.eachchat.android.user.api.bean.CountMediaResult
import ai.ralnerel.eachchat.android.user.api.bean.CountVideoResult
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.http.GET

interface UserCountService {
    @GET("/api/apps/org/v1/count/video")
    suspend fun getVideoCount(): Response<CountVideoResult, Any>

    @GET("/api/apps/org/v1/count/audio")
    suspend fun getAudioCount(): Response<CountAudioResult, Any>

    @GET("/api/apps/org/v1/count/media")
    suspend fun getMediaCount(): Response<CountMediaResult, Any>

    /**
     * Each call creates a new Retrofit proxy instead of reusing one.
     */
    companion object Factory {
        fun createService(): UserCountService {
            return NetWorkManager.getInstance().retrofit.create(UserCountService::class.java)
        }
    }
}
