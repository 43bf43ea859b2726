/*
 * Pairs a room event with its sender's name and avatar details and tells a multi-type list adapter
 * which row layout the event needs. getItemType maps the event's clear type and message msgtype
 * onto the companion's integer constants. Anything that is not a room message, or whose content
 * fails to parse, counts as text, while an unrecognised msgtype gives TYPE_UNKNOWN.
 */
package app.chat.history.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

/**
 * The name and avatar fields are mutable, so they can be set after construction; data-class
 * equality includes them.
 */
data class EventAndSenderWrap(
    val event: Event,
    val senderId: String?,
    var displayName: String?,
    var avatarUrl: String?,
    var contactBase64Avatar: String?,
    var contactUrlAvatar: String?
) : MultiItemEntity {
    override fun getItemType(): Int {
        if (event.getClearType() != "m.room.message") {
            return TYPE_TEXT
        } else {
            // Parse the event content into a message content model; failures are logged and treated as text
            val messageContent = try {
                MoshiProvider.providesMoshi().adapter(MessageContent::class.java).fromJsonValue(event.getClearContent())
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            } ?: return TYPE_TEXT

            // Example: msgtype "m.image" gives 2, while an unlisted msgtype gives 0.
            return when (messageContent.msgType) {
                "m.text" -> TYPE_TEXT
                "m.image" -> TYPE_IMAGE
                "m.file" -> TYPE_FILE
                "m.video" -> TYPE_VIDEO
                "m.audio" -> TYPE_AUDIO
                else -> TYPE_UNKNOWN
            }
        }
    }

    companion object {
        val TYPE_UNKNOWN = 0
        val TYPE_TEXT = 1
        val TYPE_IMAGE = 2
        val TYPE_FILE = 3
        val TYPE_VIDEO = 4
        val TYPE_AUDIO = 5
    }

}
