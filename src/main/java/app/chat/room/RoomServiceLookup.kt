/*
 * Looks up the EachChatRoomService via ARouter at "/room/service" per call; the hard cast throws
 * if the route yields null or another type.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.service.EachChatRoomService
import com.alibaba.android.arouter.launcher.ARouter

object RoomServiceLookup : () -> EachChatRoomService {
    override fun invoke(): EachChatRoomService {
        return ARouter.getInstance()
            .build("/room/service")
            .navigation() as EachChatRoomService
    }
}
