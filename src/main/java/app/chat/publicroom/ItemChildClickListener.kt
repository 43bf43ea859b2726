/*
 * Routes taps on a public room row's child views by view id. The join button asks the activity to
 * preview the room, and the view button asks it to open the room. A tap on the row itself opens
 * the chat directly when the session has already joined the room, and opens the join screen
 * otherwise. Ids that match none of these do nothing.
 */
package app.chat.publicroom

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.detail.PublicJoinActivity
import android.view.View
import app.attachment.SessionHolder
import app.attachment.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoom

class ItemChildClickListener(private val activity: PublicRoomActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        // The adapter must hold PublicRoom items, because any other item type makes this cast
        // throw.
        val publicRoom = adapter.getItem(position) as PublicRoom
        if (id == ViewIds.joinBtn) {
            activity.previewRoom(publicRoom.roomId)
        } else if (id == ViewIds.viewBtn) {
            activity.openRoom(publicRoom.roomId)
        } else if (id == ViewIds.root) {
            val room: Room? = SessionHolder.session.getRoom(publicRoom.roomId)
            if (room != null) {
                val roomSummary: RoomSummary? = room.roomSummary()
                if (roomSummary?.membership == Membership.JOIN) {
                    RoomChatActivity.start(publicRoom.roomId)
                    return
                }
            }
            // Reached when the session has no such room, the room has no summary, or the
            // membership is anything but JOIN, such as INVITE or LEAVE.
            PublicJoinActivity.start(
                publicRoom.roomId,
                publicRoom.name,
                publicRoom.canonicalAlias,
                publicRoom.topic,
                publicRoom.avatarUrl
            )
        }
    }
}
