package org.matrix.android.sdk.api.session.room.notification

/**
 * How a room notifies: kept in the room's push rules on the homeserver.
 */
enum class RoomNotificationState {
    ALL_MESSAGES_NOISY,
    ALL_MESSAGES,
    MENTIONS_ONLY,
    MUTE
}
