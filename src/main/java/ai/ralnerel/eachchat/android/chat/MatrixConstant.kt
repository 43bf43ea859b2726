/*
 * Holds string keys that match Matrix event-content field names and membership or access values,
 * plus integer codes for kinds of message rows. Each code is derived from BASE by adding a fixed
 * offset.
 */
package ai.ralnerel.eachchat.android.chat

object MatrixConstant {
    const val BODY = "body"
    const val DISPLAYNAME = "displayname"
    const val FORBIDDEN = "forbidden"
    const val HISTORY_VISIBILITY = "history_visibility"
    const val JOIN = "join"
    const val MEMBERSHIP = "membership"
    const val SHARE = "share"
    const val MIME_TYPE = "mimetype"
    const val GUEST_ACCESS = "guest_access"
    const val PUBLIC = "public"
    const val URL = "url"
    const val MSG_TYPE = "msgtype"
    const val JOIN_RULE = "join_rule"
    const val INVITE = "invite"
    const val INFO = "info"
    const val SIZE = "size"
    const val NAME = "name"
    const val EVENTS = "events"

    /**
     * Each message code is BASE plus an offset, so LEFT_TEXT_MSG is 101 and RIGHT_UN_DECRYPT_MSG
     * is 112.
     */
    const val BASE = 100

    const val LEFT_TEXT_MSG = BASE + 1

    const val RIGHT_TEXT_MSG = BASE + 2

    const val RIGHT_FILE_MSG = BASE + 3

    const val LEFT_FILE_MSG = BASE + 4

    const val RIGHT_IMAGE_MSG = BASE + 5

    const val LEFT_IMAGE_MSG = BASE + 6

    const val RIGHT_VOICE_MSG = BASE + 7

    const val LEFT_VOICE_MSG = BASE + 8

    const val SYS_MSG = BASE + 9

    const val HIDE_MSG = BASE + 10

    const val LEFT_UN_DECRYPT_MSG = BASE + 11

    /**
     * The unknown-message codes are 900 and 901, well away from the 101 to 112 range used by the
     * other codes.
     */
    const val LEFT_UNKNOW_MSG = BASE + 800

    const val RIGHT_UNKNOW_MSG = BASE + 801

    const val RIGHT_UN_DECRYPT_MSG = BASE + 12

    const val JOINED = "joined"
}
