package org.matrix.android.sdk.api.session.room.uploads

import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import org.matrix.android.sdk.api.session.room.timeline.SenderInfo

/**
 * A page of the files sent in a room.
 */
data class GetUploadsResult(
        val uploadEvents: List<UploadEvent>,
        /** Where the next page starts, null at the beginning of the room. */
        val nextToken: String?,
        val hasMore: Boolean
)

data class UploadEvent(
        val root: Event,
        val eventId: String,
        val contentWithAttachmentContent: MessageWithAttachmentContent,
        val senderInfo: SenderInfo
)
