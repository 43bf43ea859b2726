package org.matrix.android.sdk.api.failure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The error body of a homeserver reply: {"errcode": ..., "error": ...}.
 */
@JsonClass(generateAdapter = true)
data class MatrixError(
        @Json(name = "errcode") val code: String,
        @Json(name = "error") val message: String,
        @Json(name = "retry_after_ms") val retryAfterMillis: Long? = null
) {
    companion object {
        const val M_FORBIDDEN = "M_FORBIDDEN"
        const val M_UNKNOWN = "M_UNKNOWN"
        const val M_UNKNOWN_TOKEN = "M_UNKNOWN_TOKEN"
        const val M_NOT_FOUND = "M_NOT_FOUND"
        const val M_LIMIT_EXCEEDED = "M_LIMIT_EXCEEDED"
        const val M_THREEPID_NOT_FOUND = "M_THREEPID_NOT_FOUND"
        const val M_CONSENT_NOT_GIVEN = "M_CONSENT_NOT_GIVEN"
    }
}
