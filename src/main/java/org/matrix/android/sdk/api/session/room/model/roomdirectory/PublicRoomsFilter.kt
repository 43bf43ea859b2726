/*
 * Holds the optional search term for a public rooms query, serialized under generic_search_term.
 */
package org.matrix.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicRoomsFilter(
    /**
     * A string to search for (optional).
     */
    @Json(name = "generic_search_term")
    val searchTerm: String? = null
)
