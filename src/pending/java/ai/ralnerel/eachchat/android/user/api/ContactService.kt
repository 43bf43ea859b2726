/*
 * Declares the contacts HTTP endpoints as suspend Retrofit calls, each wrapped in the app's
 * two-parameter Response type, which the sync code reads as a single object plus a result list.
 * getInstance builds an implementation from the shared Retrofit instance held by NetWorkManager.
 */
package ai.ralnerel.eachchat.android.user.api

import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementBean
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementInput
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementResult
import ai.ralnerel.eachchat.android.user.api.bean.ContactSettingsResult
import ai.ralnerel.eachchat.android.user.api.bean.MatrixIdBean
import ai.ralnerel.eachchat.android.user.api.bean.RemarkName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST

interface ContactService {

    @POST("/api/apps/contacts/v1/contact")
    suspend fun add(@Body contact: ContactsDisplayBean): Response<ContactIncrementBean, Any>

    @HTTP(method = "DELETE", path = "/api/apps/contacts/v1/contact", hasBody = true)
    suspend fun delete(@Body matrixIdBean: MatrixIdBean): Response<Any, Any>

    @PATCH("/api/apps/contacts/v1/contact/remarkname")
    suspend fun remark(@Body remarkName: RemarkName): Response<Any, Any>

    @PATCH("/api/apps/contacts/v1/contact")
    suspend fun edit(@Body contact: ContactsDisplayBean): Response<ContactIncrementBean, Any>

    /**
     * Fetches contact changes since the given update time; the sync code reads the next cursor
     * from obj and the changed contacts from results, and any entry in that list may be null.
     */
    @POST("/api/apps/contacts/v1/increment")
    suspend fun increment(@Body input: ContactIncrementInput): Response<ContactIncrementResult, List<ContactIncrementBean?>?>

    @GET("/api/apps/contacts/v1/contact/setting")
    suspend fun settings(): Response<ContactSettingsResult, Any>

    companion object {

        // Retrofit's create returns a new proxy on every call, so callers that sync repeatedly
        // cache it, as ContactSyncUtils does with its lazy service.
        fun getInstance(): ContactService {
            return NetWorkManager.getInstance().retrofit.create(ContactService::class.java)
        }
    }
}
