/*
 * Click handler that asks the invite screen to leave the room, then passes the view to
 * ASMProbeHelp and ignores any Throwable from that call.
 */
package invite.room.listeners

import ai.ralnerel.eachchat.android.chat.room.invite.InviteRoomActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class InviteRoomSecondaryClickListener(private val activity: InviteRoomActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        activity.leaveRoom()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // ignored
        }
    }
}
