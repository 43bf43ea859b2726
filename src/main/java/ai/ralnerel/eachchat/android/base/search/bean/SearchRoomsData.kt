/*
 * Models a room search response read from JSON: a nullable more flag, a required room_count and an
 * optional results list.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRoomsData(
    @Json(name = "more")
    val more: Boolean?,
    @Json(name = "room_count")
    val roomCount: Int,
    @Json(name = "results")
    val results: List<GroupCountData>?
)
