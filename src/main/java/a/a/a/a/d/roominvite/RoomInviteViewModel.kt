/*
 * Joins or leaves a room through the Matrix session, then marks the matching entry from
 * invitedRooms as displayed, stamps its update time and accepted flag, and stores it through the
 * local DAO on the IO dispatcher. Both actions return at once when there is no session.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.group.RoomInviteDetail
import androidx.lifecycle.MutableLiveData
import app.contacts.dao.RoomInviteDao2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.Session

class RoomInviteViewModel(
    private val session2: Session?, local: RoomInviteDao2 // 本地数据库
) : InviteViewModel(session2, local) {

    /**
     * Starts false; the completion blocks below set it to true.
     */
    val busy = MutableLiveData(false)

    val inviteDetail = MutableLiveData<RoomInviteDetail>()

    override fun acceptInvite(roomId: String) {
        if (session2 == null) return
        val invite = invitedRooms.find { it.roomId == roomId }
        // The second lambda can suspend, which its withContext call needs.
        awaitCall({ callback ->
            session2.joinRoom(roomId, null, emptyList(), callback)
        }) {
            invite?.apply {
                displayed = true
                updateTime = System.currentTimeMillis()
                accepted = true
            }
            // The room is only opened when the invite was found locally
            invite?.let {
                withContext(Dispatchers.IO) {
                    local.insert(it)
                }
                openRoomChat(roomId)
                // Here busy is set only when the invite was found; refuseInvite sets it either
                // way.
                busy.value = true
            }
        }
    }

    override fun refuseInvite(roomId: String) {
        if (session2 == null) return
        val invite = invitedRooms.find { it.roomId == roomId }
        awaitCall({ callback ->
            session2.getRoom(roomId)?.leave(null, callback)
        }) {
            invite?.apply {
                displayed = true
                updateTime = System.currentTimeMillis()
                accepted = false
            }
            invite?.let {
                withContext(Dispatchers.IO) {
                    local.insert(it)
                }
            }
            busy.value = true
        }
    }
}
