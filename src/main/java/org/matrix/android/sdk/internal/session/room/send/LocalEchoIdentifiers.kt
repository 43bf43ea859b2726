/*
 * Pairs a roomId with an eventId as one JSON-serializable value.
 */
package org.matrix.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalEchoIdentifiers(
        val roomId: String,
        val eventId: String
)
