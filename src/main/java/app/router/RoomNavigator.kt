/*
 * Opens the chat room screen, optionally aimed at a target event and keyword, and openRoom passes
 * null for both.
 */
package app.router

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

object RoomNavigator {

    fun openRoom(roomId: String) {
        openRoomWithEvent(
            roomId = roomId,
            targetEventId = null,
            keyword = null
        )
    }

    fun openRoomWithEvent(
        roomId: String,
        targetEventId: String?,
        keyword: String?
    ) {
        ARouter.getInstance()
            .build("/room/chat")
            .withString("key_room_id", roomId)
            .withString("key_tagert_event_id", targetEventId)
            .withString("key_tagert_keyword", keyword)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

}
