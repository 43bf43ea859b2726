/*
 * Handles a back-button click on the merge list screen by calling onBackPressed, then reports the
 * click for tracking.
 */
package app.chat.merge

import ai.ralnerel.eachchat.android.chat.room.merge.MergeListActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val activity: MergeListActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.onBackPressed()
        // Tracking runs after the back action, and any Throwable it throws is swallowed.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // failures of click tracking are ignored
        }
    }
}
