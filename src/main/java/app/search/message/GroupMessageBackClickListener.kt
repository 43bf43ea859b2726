/*
 * Sends a tap on this back control to the group-message search activity's back handling, then
 * reports the click to analytics and swallows any throwable.
 */
package app.search.message

import ai.ralnerel.eachchat.android.base.search.message.SearchGroupMessageActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class GroupMessageBackClickListener(
        private val activity: SearchGroupMessageActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
