package org.matrix.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A key-backup version on the homeserver (GET /room_keys/version).
 */
@JsonClass(generateAdapter = true)
data class KeysVersionResult(
        @Json(name = "algorithm") val algorithm: String? = null,
        @Json(name = "auth_data") val authData: Map<String, Any>? = null,
        @Json(name = "version") val version: String? = null,
        @Json(name = "etag") val hash: String? = null,
        @Json(name = "count") val count: Int? = null
)
