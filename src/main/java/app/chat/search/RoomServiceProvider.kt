/*
 * Fetches the room service from ARouter on every call, yielding null rather than throwing on
 * mismatch.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.service.EachChatRoomService
import com.alibaba.android.arouter.launcher.ARouter

private val roomServiceProvider: () -> EachChatRoomService? =
    { ARouter.getInstance().build("/room/service").navigation() as? EachChatRoomService }
