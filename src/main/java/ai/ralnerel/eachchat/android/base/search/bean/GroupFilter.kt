/*
 * Holds a list of filters plus a field name, which defaults to room_id when not given.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import ai.ralnerel.eachchat.android.base.bean.search.Filter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupFilter (
    @Json(name = "filters") val filters: List<Filter>,
    @Json(name = "field") val field: String = "room_id"
)
