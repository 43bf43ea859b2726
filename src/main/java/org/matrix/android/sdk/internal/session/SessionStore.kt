package org.matrix.android.sdk.internal.session

import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.send.UserDraft
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.pushrules.rest.RuleSet
import java.util.concurrent.ConcurrentHashMap

/**
 * What a session knows of its rooms and users, kept in memory and fed by the sync loop.
 */
class SessionStore {

    class RoomData(val roomId: String) {
        /** State events by type, then state key. */
        val state = ConcurrentHashMap<String, ConcurrentHashMap<String, Event>>()
        /** The known events, oldest first (local echoes at the end). */
        val timeline = mutableListOf<Event>()
        /** Token to page back from the oldest known event. */
        @Volatile var prevBatch: String? = null
        @Volatile var membership: Membership = Membership.NONE
        @Volatile var notificationCount = 0
        @Volatile var highlightCount = 0
        /** m.tag: tag -> order. */
        val tags = ConcurrentHashMap<String, Double?>()
        /** Read receipts: user -> event id. */
        val receipts = ConcurrentHashMap<String, String>()
        @Volatile var fullyRead: String? = null
        @Volatile var typingUserIds: List<String> = emptyList()
        @Volatile var draft: UserDraft? = null
        @Volatile var membersLoaded = false

        fun stateEvent(type: String, stateKey: String = ""): Event? = state[type]?.get(stateKey)

        fun putState(event: Event) {
            val key = event.stateKey ?: return
            state.getOrPut(event.type) { ConcurrentHashMap() }[key] = event
        }

        fun members(): Collection<Event> = state[EventType.STATE_ROOM_MEMBER]?.values.orEmpty()
    }

    val rooms = ConcurrentHashMap<String, RoomData>()
    val users = ConcurrentHashMap<String, User>()
    /** m.direct: user -> room ids. */
    @Volatile var directChats: Map<String, List<String>> = emptyMap()
    /** Push rules (GET /pushrules/, then m.push_rules account data); null until the first fetch. */
    @Volatile var pushRules: RuleSet? = null

    fun room(roomId: String): RoomData = rooms.getOrPut(roomId) { RoomData(roomId) }
}
