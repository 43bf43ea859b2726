/*
 * Declares suspend Retrofit endpoints for organisation configuration and tenant names, auth
 * settings, .well-known discovery, sending a verification code, logging in with it, and binding an
 * OAuth account. getInstance creates the proxy from NetWorkManager's Retrofit, so relative paths
 * resolve against that instance's base URL.
 */
package ai.ralnerel.eachchat.android.user.api.login

import ai.ralnerel.eachchat.android.api.AuthSettingResult
import ai.ralnerel.eachchat.android.api.BindOAuthAccountInput
import ai.ralnerel.eachchat.android.api.EachChatLoginError
import ai.ralnerel.eachchat.android.api.GMSResult
import ai.ralnerel.eachchat.android.api.WellKnownResult
import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginService {
    @GET
    suspend fun gms(@Url url: String): Response<GMSResult, Any>

    /**
     * The leading slash resolves against the base host's root and drops any path in the base URL.
     */
    @POST("/api/services/global/v1/configuration")
    suspend fun gms(@Body body: OrgSearchInput): Response<GMSResult, Any>

    @POST("/api/services/global/v1/tenant/names")
    suspend fun orgNames(@Body body: OrgSearchInput): Response<Any, List<String>>

    /**
     * With no leading slash, this path is appended to the base URL's path; the raw
     * retrofit2.Response exposes the HTTP status to the caller.
     */
    @GET(".well-known/matrix/client")
    suspend fun wellknown(): retrofit2.Response<WellKnownResult>

    @GET()
    suspend fun authSettings(@Url url: String): Response<AuthSettingResult, Any>

    @POST("_matrix/client/r0/login/getvercode")
    suspend fun sendVerCode(@Body body: SendVerCodeInput): retrofit2.Response<EachChatLoginError>

    /**
     * The Authorization value is sent exactly as given, so the caller must include any scheme
     * prefix.
     */
    @POST("_matrix/client/r0/login/oauth2/bind")
    suspend fun bindOAuthAccount(@Body body: BindOAuthAccountInput, @Header("Authorization")Authorization: String): retrofit2.Response<EachChatLoginError>

    @POST("_matrix/client/r0/login")
    suspend fun verCodeLogin(@Body body: VerCodeLoginInput): retrofit2.Response<VerCodeLoginResult>

    companion object {

        // Returns null whenever NetWorkManager yields no Retrofit instance. Without a URL: the GMS server of the
        // settings.
        fun getInstance(url: String? = null): LoginService? {
            val retrofit = NetWorkManager.instance().getRetrofit(url)
            return retrofit?.create(LoginService::class.java)
        }
    }
}
