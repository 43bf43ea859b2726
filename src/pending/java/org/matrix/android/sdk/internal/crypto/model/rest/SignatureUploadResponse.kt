/*
 * Holds upload failures as a two-level string-keyed map, defaulting to null.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignatureUploadResponse(
        val failures: Map<String, Map<String, UploadResponseFailure>>? = null
)
