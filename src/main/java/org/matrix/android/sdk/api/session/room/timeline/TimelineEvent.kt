package org.matrix.android.sdk.api.session.room.timeline

import org.matrix.android.sdk.api.session.events.model.Event

/**
 * An event of a timeline with what the room knows of its sender.
 */
data class TimelineEvent(
        val root: Event,
        val localId: Long,
        val eventId: String,
        val displayIndex: Int,
        val senderInfo: SenderInfo
)

/**
 * The sender of an event as the room's member state names it.
 */
data class SenderInfo(
        val userId: String,
        val displayName: String?,
        val isUniqueDisplayName: Boolean,
        val avatarUrl: String?
)
