/*
 * Names event types as string constants and keeps a list of room state types that isStateEvent
 * checks by type alone.
 */
package org.matrix.android.sdk.api.session.events.model

/**
 * Event types of the client-server API that the SDK and the program use.
 */
object EventType {
    const val PRESENCE = "m.presence"
    const val MESSAGE = "m.room.message"
    const val ENCRYPTED = "m.room.encrypted"
    const val ROOM_KEY = "m.room_key"
    const val TYPING = "m.typing"
    const val REDACTION = "m.room.redaction"
    const val RECEIPT = "m.receipt"
    const val TAG = "m.tag"
    const val FULLY_READ = "m.fully_read"
    const val DIRECT = "m.direct"
    const val PUSH_RULES = "m.push_rules"

    const val STATE_ROOM_CREATE = "m.room.create"
    const val STATE_ROOM_NAME = "m.room.name"
    const val STATE_ROOM_TOPIC = "m.room.topic"
    const val STATE_ROOM_AVATAR = "m.room.avatar"
    const val STATE_ROOM_MEMBER = "m.room.member"
    const val STATE_ROOM_ALIASES = "m.room.aliases"
    const val STATE_ROOM_CANONICAL_ALIAS = "m.room.canonical_alias"
    const val STATE_ROOM_JOIN_RULES = "m.room.join_rules"
    const val STATE_ROOM_GUEST_ACCESS = "m.room.guest_access"
    const val STATE_ROOM_POWER_LEVELS = "m.room.power_levels"
    const val STATE_ROOM_HISTORY_VISIBILITY = "m.room.history_visibility"
    const val STATE_ROOM_ENCRYPTION = "m.room.encryption"

    const val CALL_INVITE = "m.call.invite"
    const val CALL_CANDIDATES = "m.call.candidates"
    const val CALL_ANSWER = "m.call.answer"
    const val CALL_HANGUP = "m.call.hangup"

    /**
     * Only these twelve types count as state here; message, call, receipt, tag and push-rule types
     * are not in the list.
     */
    private val STATE_EVENTS = listOf(STATE_ROOM_CREATE, STATE_ROOM_NAME, STATE_ROOM_TOPIC, STATE_ROOM_AVATAR,
            STATE_ROOM_MEMBER, STATE_ROOM_ALIASES, STATE_ROOM_CANONICAL_ALIAS, STATE_ROOM_JOIN_RULES,
            STATE_ROOM_GUEST_ACCESS, STATE_ROOM_POWER_LEVELS, STATE_ROOM_HISTORY_VISIBILITY, STATE_ROOM_ENCRYPTION)

    /**
     * Decides by type alone, unlike Event.isStateEvent, which checks for a state key: an
     * "m.room.message" event carrying a state key is a state event there but not here, and a type
     * missing from the list, such as PUSH_RULES, gives false.
     */
    fun isStateEvent(type: String): Boolean = STATE_EVENTS.contains(type)
}
