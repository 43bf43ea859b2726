/*
 * Holds the JSON body fields "limit", defaulting to 3, and "groups", a required list of
 * GroupFilter, read and written by a generated Moshi adapter.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchGroupCountInput(
        @Json(name = "limit") val limit: Int = 3, //返回的数量限制
        @Json(name = "groups") val groups: List<GroupFilter>
)
