/*
 * Moshi model for a JSON message carrying an action, a response string and credentials; every
 * field defaults to null.
 */
package app.login.viewmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.auth.data.Credentials

@JsonClass(generateAdapter = true)
data class JavascriptResponse(
    @Json(name = "action") val action: String? = null,
    @Json(name = "response") val response: String?=null,

    @Json(name = "credentials") val credentials: Credentials? = null
)
