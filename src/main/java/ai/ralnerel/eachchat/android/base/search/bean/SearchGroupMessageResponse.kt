/*
 * Holds an optional room ID, origin_server_ts timestamp, body text and Matrix Event, read from a
 * JSON object by a generated Moshi adapter.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.session.events.model.Event

@JsonClass(generateAdapter = true)
data class SearchGroupMessageResponse(
        @Json(name = "room_id") val roomId: String?,
        @Json(name = "origin_server_ts") val origin_server_ts: Long?,
        @Json(name = "body") val body: String?,
        @Json(name = "event") val event: Event?
)
