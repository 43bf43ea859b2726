/*
 * Declares Retrofit suspend calls that read and write a user's presence status under a Matrix
 * client path, using StatusResult as the body shape both ways.
 */
package ai.ralnerel.eachchat.android.usercenter.api

import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserCenterService {
    @GET("_matrix/client/r0/presence/{userId}/status")
    suspend fun getStatus(@Path("userId") userId: String?): StatusResult

    @PUT("_matrix/client/r0/presence/{userId}/status")
    suspend fun putStatus(@Path("userId") userId: String?, @Body input: StatusResult?): Response<Any>

    companion object {
        // Null while the Matrix Retrofit client is not set up
        val instance: UserCenterService?
            get() = NetWorkManager.getInstance().matrixRetrofit?.create(UserCenterService::class.java)
    }
}
