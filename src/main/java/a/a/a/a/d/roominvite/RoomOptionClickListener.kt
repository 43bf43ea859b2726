/*
 * Handles the popup menu of one invite and acts only on the first menu entry. Every other position
 * is ignored.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.invite.GroupInviteActivity
import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import android.view.View
import app.popup2.PopupMenu

class RoomOptionClickListener(
    private val host: GroupInviteActivity,
    private val list: ArrayList<RoomInviteDisplay>,
    private val display: RoomInviteDisplay
) : PopupMenu.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        if (position != 0) {
            return
        }
        // For a joined invite, that entry opens the chat using joinedRoomId. Otherwise it declines
        // the invite by roomId.
        when (display.isJoined) {
            true -> host.viewModel.openRoomChat(display.joinedRoomId)
            else -> host.viewModel.refuseInvite(display.roomId)
        }
    }
}
