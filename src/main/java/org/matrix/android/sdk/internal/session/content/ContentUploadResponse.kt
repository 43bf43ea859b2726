/*
 * Holds the content URI returned for an uploaded file, read from the JSON field content_uri.
 */
package org.matrix.android.sdk.internal.session.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentUploadResponse(
        @Json(name = "content_uri")
        val contentUri: String
)
