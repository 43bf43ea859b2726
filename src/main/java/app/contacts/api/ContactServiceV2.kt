/*
 * Declares the second contact-info API: query, update and delete single contacts, bulk upload and
 * export, and incremental sync returning ContactsDisplayBeanV2 items. Retrofit builds the
 * implementation through the Factory, either on the shared client or on a client produced by
 * withTimeout for long transfers.
 */
package app.contacts.api

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementInputV2
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementResultObject
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

interface ContactServiceV2 {
    @POST("/api/apps/contacts/v1/contact/info")
    suspend fun queryContactInfo(@Body contactsDisplayBean: ContactsDisplayBeanV2): Response<ContactsDisplayBeanV2, Any>

    @PUT("/api/apps/contacts/v1/contact/info")
    suspend fun updateContactInfo(@Body contactsDisplayBean: ContactsDisplayBeanV2): Response<ContactsDisplayBeanV2, Any>

    @HTTP(method = "DELETE", path = "/api/apps/contacts/v1/contact/info/{contactId}", hasBody = true)
    suspend fun deleteContactInfo(@Path("contactId") contactId: String): Response<Any, Any>

    @Multipart
    @POST("/api/apps/contacts/v1/contact/upload")
    suspend fun uploadContacts(@Part data: MultipartBody.Part): Response<Any, Any>

    @GET("/api/apps/contacts/v1/contact/export")
    @Streaming
    suspend fun exportContacts(): retrofit2.Response<ResponseBody>

    @HTTP(method = "POST", path = "/api/apps/contacts/v1/contact/increment", hasBody = true)
    suspend fun incrementContactsV2(@Body contactIncrementInput: ContactIncrementInputV2): Response<ContactIncrementResultObject, List<ContactsDisplayBeanV2>>
    companion object Factory {
        fun createService(): ContactServiceV2 {
            val instance = NetWorkManager.getInstance()
            return instance.retrofit.create(ContactServiceV2::class.java)
        }

        // Builds the proxy from the Retrofit that withTimeout returns for the given value instead
        // of the default client, so slow uploads or exports can get a different limit.
        fun createServiceWithTimeout(timeOut: Int): ContactServiceV2 {
            return NetWorkManager.getInstance().withTimeout(timeOut).create(ContactServiceV2::class.java)
        }
    }
}
