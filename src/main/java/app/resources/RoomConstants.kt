package app.resources

import app.base.TextHolder

/**
 * Direct rooms asked for and not yet reported: the other user's id in text, the new room's id in hint once the
 * homeserver has answered (RoomServiceImpl.startDirectChat, PinyinCallbackWrapper).
 */
object RoomConstants {
    val CREATE_DIRECT_ROOMS = ArrayList<TextHolder>()
}
