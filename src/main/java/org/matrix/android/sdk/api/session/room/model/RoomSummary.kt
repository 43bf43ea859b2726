package org.matrix.android.sdk.api.session.room.model

import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * What the room list shows of a room: name, avatar, last event, counts, tags, membership.
 */
data class RoomSummary(
        val roomId: String,
        /** The name to show: m.room.name, else the canonical alias, else the other members' names. */
        val displayName: String = "",
        /** The m.room.name of the room, empty when unset. */
        val name: String = "",
        val topic: String = "",
        val avatarUrl: String = "",
        val canonicalAlias: String? = null,
        val aliases: List<String> = emptyList(),
        val isDirect: Boolean = false,
        /** Members other than me, joined or invited. */
        val otherMemberIds: List<String> = emptyList(),
        /** The first members other than me (at most five), to name and picture a room without a name. */
        val heroes: List<String> = emptyList(),
        val joinedMembersCount: Int? = 0,
        val invitedMembersCount: Int? = 0,
        val latestEvent: TimelineEvent? = null,
        val notificationCount: Int = 0,
        val highlightCount: Int = 0,
        val hasUnreadMessages: Boolean = false,
        val tags: List<RoomTag> = emptyList(),
        val membership: Membership = Membership.NONE,
        val inviterId: String? = null,
        val isEncrypted: Boolean = false,
        val readMarkerId: String? = null
) {
    val isFavourite: Boolean
        get() = tags.any { it.name == RoomTag.ROOM_TAG_FAVOURITE }

    val isFavorite: Boolean
        get() = isFavourite

    val isLowPriority: Boolean
        get() = tags.any { it.name == RoomTag.ROOM_TAG_LOW_PRIORITY }
}

/**
 * A tag of a room (m.tag account data), with its order.
 */
data class RoomTag(val name: String, val order: Double?) {
    companion object {
        const val ROOM_TAG_FAVOURITE = "m.favourite"
        const val ROOM_TAG_LOW_PRIORITY = "m.lowpriority"
    }
}
