/*
 * Finishes the room invite detail screen on click, then passes the clicked view to the analytics
 * probe. Any Throwable the probe throws is caught and dropped.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.invite.RoomInviteDetailActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class CloseRoomInviteDetailClickListener(private val activity: RoomInviteDetailActivity):View.OnClickListener{

    override fun onClick(it: View) {
        activity.finish()
        try { ASMProbeHelp.getInstance().trackViewOnClick(it, false) } catch (allgroError: Throwable) { }
    }
}
