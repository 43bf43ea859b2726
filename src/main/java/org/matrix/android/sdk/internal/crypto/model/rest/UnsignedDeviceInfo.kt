/*
 * Holds a device's optional display name, read from the "device_display_name" key, defaulting to
 * null.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsignedDeviceInfo(
        @Json(name = "device_display_name") val deviceDisplayName: String? = null
)
