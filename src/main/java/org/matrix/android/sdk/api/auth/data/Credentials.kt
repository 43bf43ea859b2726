package org.matrix.android.sdk.api.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of a successful login.
 */
@JsonClass(generateAdapter = true)
data class Credentials(
        @Json(name = "user_id") val userId: String,
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "refresh_token") val refreshToken: String? = null,
        @Json(name = "home_server") val homeServer: String? = null,
        @Json(name = "device_id") val deviceId: String? = null,
        @Json(name = "well_known") val discoveryInformation: Map<String, Any>? = null
)
