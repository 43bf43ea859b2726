package org.matrix.android.sdk.api.session.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of GET /voip/turnServer.
 */
@JsonClass(generateAdapter = true)
data class TurnServerResponse(
        @Json(name = "username") val username: String? = null,
        @Json(name = "password") val password: String? = null,
        @Json(name = "uris") val uris: List<String>? = null,
        @Json(name = "ttl") val ttl: Int? = null
)
