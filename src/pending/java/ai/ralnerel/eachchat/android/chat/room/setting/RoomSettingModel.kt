/*
 * Extends the permission model with room-setting actions for one room. It exposes live data for
 * the room summary, for joined and invited members and for the notification state. It also offers
 * favourite, leave, notification, encryption and invite operations. The room is looked up once at
 * construction. When the room is missing, the observers return null and each action reports
 * failure through its callback with a bare Throwable.
 */
package ai.ralnerel.eachchat.android.chat.room.setting

import ai.ralnerel.eachchat.android.chat.Service
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.members.roomMemberQueryParams
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState
import org.matrix.android.sdk.api.util.Optional

class RoomSettingModel(roomId: String) : RoomPermissionModel() {
    class ViewModelFactory(private val roomId: String) : ViewModelProvider.Factory {
        /**
         * Unchecked cast: the factory builds a RoomSettingModel whatever class is requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = RoomSettingModel(roomId) as T
    }

    var room: Room? = Service.session.getRoom(roomId)

    fun observerRoomSummary(): LiveData<Optional<RoomSummary>>? = room?.getRoomSummaryLive()
    fun observerRoomMembers(): LiveData<List<RoomMemberSummary>>? {
        return room?.getRoomMembersLive(roomMemberQueryParams {
            memberships = listOf(Membership.JOIN, Membership.INVITE)
        })
    }

    fun observerNotificationState(): LiveData<RoomNotificationState>? = room?.getLiveRoomNotificationState()

    fun handleToggleFavorite(callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        // Throws if the room has no summary; the current favourite flag decides whether the tag is
        // removed or added with order 0.5.
        if (room!!.roomSummary()!!.isFavorite) {
            room!!.deleteTag("m.favourite", callback)
        } else {
            room!!.addTag("m.favourite", 0.5, callback)
        }
    }

    fun leaveRoom(callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        // Leaves with no reason given.
        room!!.leave(null, callback)
    }

    fun handleChangeNotificationMode(roomNotificationState: RoomNotificationState, callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        room!!.setRoomNotificationState(roomNotificationState, callback)
    }

    fun enableEncryption(callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        room!!.enableEncryption("m.megolm.v1.aes-sha2", callback)
    }

    fun invite(userIds: List<String>, callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
        } else {
            userIds.forEach {
                // Sends one invite per user, all sharing the same callback, so three ids can
                // trigger it three times and an empty list never triggers it.
                room!!.invite(it, "", callback)
            }
        }
    }
}
