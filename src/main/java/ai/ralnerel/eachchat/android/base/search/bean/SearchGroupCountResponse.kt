/*
 * Holds the "rooms" field of a JSON response as an optional SearchRoomsData, read by a generated
 * Moshi adapter.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchGroupCountResponse(
        @Json(name = "rooms") val rooms: SearchRoomsData?
)
