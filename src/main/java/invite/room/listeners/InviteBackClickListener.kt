/*
 * Click handler that runs the invite screen's back handling, then passes the view to
 * ASMProbeHelp's trackViewOnClick and swallows any Throwable from that call.
 */
package invite.room.listeners

import ai.ralnerel.eachchat.android.chat.room.invite.InviteRoomActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class InviteBackClickListener(private val activity: InviteRoomActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // ignored
        }
    }
}
