/*
 * Builds a RoomSummary for one room out of the session store. It draws on the room's member state
 * events (split into joined and invited users), its name, alias, topic, avatar and encryption
 * state events, its timeline, unread counts, tags and read marker. The latest event is picked
 * under the same lock on room.timeline that the sync loop holds while writing that list, and is
 * turned into a TimelineEvent by TimelineEventMapper.
 */
package org.matrix.android.sdk.internal.session.room

import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.RoomTag
import org.matrix.android.sdk.internal.session.DefaultSession

/**
 * Builds the summary of a room from its state, timeline, counts and tags in the store.
 */
class RoomSummaryBuilder(private val session: DefaultSession) {

    fun build(roomId: String): RoomSummary? {
        val room = session.store.rooms[roomId] ?: return null
        val me = session.myUserId
        val members = room.members()
        val joined = members.filter { it.content?.get("membership") == "join" }
        val invited = members.filter { it.content?.get("membership") == "invite" }
        // Joined ids come before invited ones and the own user is left out, so the heroes below
        // favour joined members.
        val others = (joined + invited).mapNotNull { it.stateKey }.filter { it != me }
        val name = room.stateEvent(EventType.STATE_ROOM_NAME)?.content?.get("name") as? String ?: ""
        val alias = room.stateEvent(EventType.STATE_ROOM_CANONICAL_ALIAS)?.content?.get("alias") as? String
        val heroes = others.take(5)
        // The name is chosen in this order: room name, then canonical alias, then the heroes by
        // display name (their user id when the store has no user record), then the room id. For
        // example, no name or alias and heroes [@a, @b] with only @a named Ann gives "Ann, @b".
        val displayName = when {
            name.isNotEmpty() -> name
            !alias.isNullOrEmpty() -> alias
            heroes.isNotEmpty() -> heroes.joinToString(", ") { session.store.users[it]?.displayName ?: it }
            else -> roomId
        }
        // The room is direct when any list in the m.direct account data holds it, or when the
        // user's own member event is flagged is_direct.
        val isDirect = session.store.directChats.values.any { it.contains(roomId) } ||
                room.members().any { it.stateKey == me && it.content?.get("is_direct") == true }
        // Membership events count as latest events even though they are state events; other state
        // events are skipped.
        val latest = synchronized(room.timeline) { room.timeline.lastOrNull { !EventType.isStateEvent(it.type) || it.type == EventType.STATE_ROOM_MEMBER } }
        val myMember = room.stateEvent(EventType.STATE_ROOM_MEMBER, me)
        return RoomSummary(
                roomId = roomId,
                displayName = displayName,
                name = name,
                topic = room.stateEvent(EventType.STATE_ROOM_TOPIC)?.content?.get("topic") as? String ?: "",
                avatarUrl = room.stateEvent(EventType.STATE_ROOM_AVATAR)?.content?.get("url") as? String
                        ?: if (isDirect) others.firstOrNull()?.let { session.store.users[it]?.avatarUrl } ?: "" else "",
                canonicalAlias = alias,
                isDirect = isDirect,
                otherMemberIds = others,
                heroes = heroes,
                joinedMembersCount = joined.size,
                invitedMembersCount = invited.size,
                latestEvent = latest?.let { TimelineEventMapper.map(session, room, it) },
                notificationCount = room.notificationCount,
                highlightCount = room.highlightCount,
                hasUnreadMessages = room.notificationCount > 0,
                tags = room.tags.map { RoomTag(it.key, it.value) },
                membership = room.membership,
                inviterId = if (room.membership == Membership.INVITE) myMember?.senderId else null,
                isEncrypted = room.stateEvent(EventType.STATE_ROOM_ENCRYPTION) != null,
                readMarkerId = room.fullyRead
        )
    }
}
