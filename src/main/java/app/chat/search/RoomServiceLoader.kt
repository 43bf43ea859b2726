/*
 * Fetches the room service from ARouter on every call, throwing unless navigation returns one.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.service.EachChatRoomService
import com.alibaba.android.arouter.launcher.ARouter

private val roomServiceLoader: () -> EachChatRoomService =
    { ARouter.getInstance().build("/room/service").navigation() as EachChatRoomService }
