/*
 * Cancels a share request: a ShareRequestInfo whose action defaults to "request_cancellation" and
 * whose device and request ids default to null, each mapped to a snake_case JSON key.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import app.crypto.service.sharing.model.ShareRequestInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareRequestCancellation(
        @Json(name = "action") override val action: String? = "request_cancellation",

        @Json(name = "requesting_device_id") override val requestingDeviceId: String? = null,

        @Json(name = "request_id") override val requestId: String? = null
) : ShareRequestInfo
