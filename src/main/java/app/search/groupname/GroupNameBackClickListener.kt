/*
 * Sends a tap on this back control to the group-name search activity's back handling, then reports
 * the click to analytics and swallows any throwable.
 */
package app.search.groupname

import ai.ralnerel.eachchat.android.base.search.groupName.SearchGroupNameActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class GroupNameBackClickListener(
        private val activity: SearchGroupNameActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
