package ai.ralnerel.eachchat.android.chat.api

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.base.net.NetWorkManager

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Declares Retrofit endpoints that fetch a constant string list by code and post a complaint body.
 * It also builds the service from a home server URL.
 */
interface ComplainService {
    @GET("/api/services/global/v1/constant/{constantCode}")
    suspend fun getConstant(@Path("constantCode") constantCode: String): Response<Any, ArrayList<String>>

    @POST("/api/services/global/v1/complain")
    suspend fun submitComplain(
            @Body body: ComplainInput
    ): Response<Any, Any>

    companion object {
        // Returns null when NetWorkManager yields no Retrofit instance for the URL.
        fun createService(homeServerUrl: String): ComplainService? {
            return NetWorkManager.getInstance().createRetrofit(homeServerUrl)?.create(ComplainService::class.java)
        }
    }
}
