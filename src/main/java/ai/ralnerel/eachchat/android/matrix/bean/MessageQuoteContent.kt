/*
 * Declares the content of a formatted message that can embed one whole Matrix event under
 * quote_event, with Moshi mapping each property by its @Json name.
 */
package ai.ralnerel.eachchat.android.matrix.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent
import org.matrix.android.sdk.api.session.room.model.message.MessageContentWithFormattedBody

/**
 * body, format and formattedBody are var, so they can be rewritten on a decoded instance. Only
 * msgtype and body lack defaults.
 */
@JsonClass(generateAdapter = true)
data class MessageQuoteContent(
        @Json(name = "msgtype") override val msgType: String,
        @Json(name = "body") override var body: String,
        @Json(name = "format") override var format: String? = null,
        @Json(name = "formatted_body") override var formattedBody: String? = null,
        @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null,
        @Json(name = "quote_event") val event: Event? = null
) : MessageContentWithFormattedBody
