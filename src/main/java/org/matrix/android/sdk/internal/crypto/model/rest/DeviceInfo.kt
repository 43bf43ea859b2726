package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A device of my account, as GET /devices returns it.
 */
@JsonClass(generateAdapter = true)
data class DeviceInfo(
        @Json(name = "user_id") val userId: String? = null,
        @Json(name = "device_id") val deviceId: String? = null,
        @Json(name = "display_name") val displayName: String? = null,
        @Json(name = "last_seen_ts") val lastSeenTs: Long? = null,
        @Json(name = "last_seen_ip") val lastSeenIp: String? = null
)

/**
 * The reply of GET /devices.
 */
@JsonClass(generateAdapter = true)
data class DevicesListResponse(
        @Json(name = "devices") val devices: List<DeviceInfo>? = null
)
