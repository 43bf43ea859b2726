/*
 * Collects the msgtype strings as compile-time constants, so callers can compare and branch on
 * them without repeating literals.
 */
package org.matrix.android.sdk.api.session.room.model.message

/**
 * The msgtype values of m.room.message.
 */
object MessageType {
    const val MSGTYPE_TEXT = "m.text"
    const val MSGTYPE_EMOTE = "m.emote"
    const val MSGTYPE_NOTICE = "m.notice"
    const val MSGTYPE_IMAGE = "m.image"
    const val MSGTYPE_AUDIO = "m.audio"
    const val MSGTYPE_VIDEO = "m.video"
    const val MSGTYPE_FILE = "m.file"
    const val MSGTYPE_LOCATION = "m.location"
}
