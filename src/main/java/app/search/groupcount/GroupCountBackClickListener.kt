/*
 * Sends a tap on this back control to the group-count search activity's back handling, then
 * reports the click to analytics and swallows any throwable.
 */
package app.search.groupcount

import ai.ralnerel.eachchat.android.base.search.groupCount.SearchGroupCountActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class GroupCountBackClickListener(
        private val activity: SearchGroupCountActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
