/*
 * Click handler that runs the room member screen's back handling, then passes the view to
 * ASMProbeHelp's trackViewOnClick and swallows any Throwable from that call.
 */
package app.chat.room.member

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val activity: RoomMemberActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // ignored
        }
    }
}
