/*
 * Declares the content of a formatted message that also carries a list of Matrix events, the
 * Matrix ids and room they came from, and that room's display name. Moshi maps each property to
 * the JSON key given in its @Json.
 */
package ai.ralnerel.eachchat.android.matrix.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent
import org.matrix.android.sdk.api.session.room.model.message.MessageContentWithFormattedBody

/**
 * Only msgtype and body have no default, so JSON lacking either cannot be decoded. events is a
 * var, so it can be replaced after decoding.
 */
@JsonClass(generateAdapter = true)
data class MessageMergeContent(
        @Json(name = "msgtype") override val msgType: String,
        @Json(name = "body") override val body: String,
        @Json(name = "format") override val format: String? = null,
        @Json(name = "formatted_body") override val formattedBody: String? = null,
        @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null,

        @Json(name = "events") var events: List<Event>? = null,
        @Json(name = "from_matrix_ids") val fromMatrixIds: List<String>? = null,
        @Json(name = "from_room_id") val fromRoomId: String? = null,
        @Json(name = "from_room_display_name") val fromRoomDisplayName: String? = null
) : MessageContentWithFormattedBody
