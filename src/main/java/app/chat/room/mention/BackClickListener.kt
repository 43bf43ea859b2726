/*
 * Click handler that sends the mention member screen back, then reports the click for tracking.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(val activity: MentionMemberActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.onBackPressed()
        // Tracking runs only after the back press, so a failure in it cannot block the back press.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
            // tracking errors are ignored
        }
    }
}
