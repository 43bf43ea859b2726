/*
 * Declares the Retrofit endpoints for contacts, organisation sync, tenant and enterprise settings,
 * the blacklist and Matrix direct-room account data; createService hands the interface to the
 * shared Retrofit client, which builds the implementation. Every call suspends, and all but
 * getDirectAccountData return the app's Response wrapper. Paths that begin with a slash resolve
 * from the host root, while the relative _matrix path is appended to the base URL's own path.
 * getDirectAccountData returns retrofit2.Response, so a non-2xx reply comes back for the caller to
 * check instead of being thrown.
 */
package app.contacts.api

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.models.ContactsRoom
import ai.ralnerel.eachchat.android.kt.models.EnterpriseSettingEntity
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementBean
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementInputV2
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementResultObject
import ai.ralnerel.eachchat.android.user.api.bean.ContactRoomBean
import ai.ralnerel.eachchat.android.user.api.bean.ContactSettingsResult
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ContactService {

    @GET("/api/apps/contacts/v1/contact/setting")
    suspend fun getContactSettings(): Response<ContactSettingsResult, Any>

    /**
     * Each increment call posts the same ContactIncrementInputV2, and the wrapper's second type
     * argument carries the changed items: contact rooms here, departments and users in the two
     * organisation calls below.
     */
    @POST("/api/apps/contacts/v1/increment")
    suspend fun incrementContacts(@Body contactIncrementInput: ContactIncrementInputV2): Response<ContactIncrementResultObject, List<ContactsRoom>>
    /** The organisation's departments and members changed after the given time (the organisation store's sync). */
    @POST("/api/apps/org/v1/department/increment")
    suspend fun incrementDepartments(@Body input: ContactIncrementInputV2): Response<ContactIncrementResultObject, List<Department>>

    @POST("/api/apps/org/v1/user/increment")
    suspend fun incrementUsers(@Body input: ContactIncrementInputV2): Response<ContactIncrementResultObject, List<User>>

    @GET("/api/apps/org/v1/tenant/name")
    suspend fun getTenantName(): Response<String, Any>

    @GET("/api/apps/org/v1/setting/enterprise")
    suspend fun getEnterpriseSetting(): Response<EnterpriseSettingEntity, Any>

    @POST("/api/apps/contacts/v1/contact/room")
    suspend fun addContactRoom(@Body contactRoomBean: ContactRoomBean): Response<ContactsRoom, Any>

    @HTTP(method = "DELETE", path = "/api/apps/contacts/v1/contact/room", hasBody = true)
    suspend fun deleteContactRoom(@Body contactRoomBean: ContactRoomBean): Response<Any, Any>

    @POST("/api/apps/contacts/v1/contact")
    suspend fun addContact(@Body contactsDisplayBean: ContactsDisplayBean): Response<ContactIncrementBean, Any>

    /**
     * Shares its path and body type with addContact, so only the HTTP method, POST or PATCH, tells
     * a create from an update.
     */
    @PATCH("/api/apps/contacts/v1/contact")
    suspend fun updateContact(@Body contactsDisplayBean: ContactsDisplayBean): Response<ContactIncrementBean, Any>

    @GET("/api/services/security/v1/blacklist")
    suspend fun getBlacklist(): Response<List<String>, Any>

    /**
     * Get the user's direct rooms.
     */
    @GET("_matrix/client/r0/user/{userId}/account_data/m.direct")
    suspend fun getDirectAccountData(@Path("userId") userId: String): retrofit2.Response<Map<String, List<String>>>

    companion object Factory {
        // Each call asks Retrofit for a new proxy; no instance is cached here.
        fun createService(): ContactService {

            val instance = NetWorkManager.getInstance()
            return instance.retrofit.create(ContactService::class.java)

        }
    }
}
