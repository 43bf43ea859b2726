/*
 * Runs the search activity's back handling on a click, then reports the click to the analytics
 * probe.
 */
package app.member.search.action

import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val activity: SearchMemberActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.onBackPressed()
        // Any error from the probe is swallowed after navigation has already run.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }
}
