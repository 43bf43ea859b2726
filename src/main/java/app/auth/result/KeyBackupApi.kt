/*
 * Retrofit interface that stores and reads a RecoveryKey at the same server path, using PUT to
 * upload and GET to fetch. Both calls suspend and may return null. createApi builds the interface
 * from NetWorkManager's shared Retrofit and returns null when no Retrofit is available.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.chat.backup.RecoveryKey
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * 密钥上传以及密钥获取接口
 */
interface KeyBackupApi {

    @PUT("/api/services/security/v1/secret")
    suspend fun uploadRecoveryKey(@Body recoveryKey: RecoveryKey): Response<Any, Any>?

    @GET("/api/services/security/v1/secret")
    suspend fun fetchRecoveryKey(): Response<RecoveryKey, Any>?

    companion object {
        fun createApi(): KeyBackupApi? {
            val instance = NetWorkManager.getInstance()
            val retrofit = instance.getRetrofit(null)
            return retrofit?.create(KeyBackupApi::class.java)
        }
    }

}
