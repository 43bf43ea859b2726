package org.matrix.android.sdk.internal.session.pushers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is a dictionary of customisations made to the way this pusher behaves.
 */
@JsonClass(generateAdapter = true)
internal data class JsonPusherData(
        /**
         * The URL to use to send notifications to.
         */
        @Json(name = "url")
        val url: String? = null,

        /**
         * The format to use when sending notifications to the Push Gateway.
         */
        @Json(name = "format")
        val format: String? = null
)
