package org.matrix.android.sdk.internal.session.room.reporting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class ReportContentBody(
        /**
         * The score to rate this content as.
         */
        @Json(name = "score") val score: Int,
        /**
         * The reason as to why the content is being reported.
         */
        @Json(name = "reason") val reason: String
)
