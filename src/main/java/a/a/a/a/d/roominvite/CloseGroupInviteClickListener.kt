/*
 * Finishes the group invite screen on click, then reports the clicked view to the analytics probe
 * and swallows any error it throws.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.invite.GroupInviteActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class CloseGroupInviteClickListener (private val activity: GroupInviteActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        try { ASMProbeHelp.getInstance().trackViewOnClick(v, false) } catch (allgroError: Throwable) { }
    }
}
