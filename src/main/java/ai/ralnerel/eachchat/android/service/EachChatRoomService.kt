package ai.ralnerel.eachchat.android.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.matrix.android.sdk.api.util.Cancelable

/**
 * The room service of the router (route "/room/service", app.attachment.RoomServiceImpl): starts direct chats,
 * creates group and private rooms, renders an event as text, orders room summaries and starts calls.
 */
interface EachChatRoomService : IProvider {

    /** Opens the direct room with that user, creating it when there is none; the callback gets its id. */
    fun startDirectChat(matrixId: String?, isE2E: Boolean, callback: MatrixCallback<in String>): Cancelable?

    fun createGroupRoom(groupNameStr: String?, matrixIds: List<String>, publicDirectory: Boolean, isE2E: Boolean,
                        preset: CreateRoomPreset, callback: MatrixCallback<in String>): Cancelable?

    fun createPrivateChatRoom(matrixIds: List<String>, callback: MatrixCallback<in String>): Cancelable?

    fun renderEventText(context: Context, event: Event): String

    fun getRoomComparator(): Comparator<RoomSummary>

    /** False while a call is in progress. */
    fun startCall(roomId: String, otherMemberIds: List<String?>?, isVideo: Boolean): Boolean
}
