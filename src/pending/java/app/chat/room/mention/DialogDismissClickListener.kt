/*
 * Click handler that dismisses the mention member dialog, then reports the click for tracking.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberDialog
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class DialogDismissClickListener(val dialog: MentionMemberDialog) : View.OnClickListener {
    override fun onClick(it: View?) {
        dialog.dismiss()
        // Tracking failures are caught after the dismiss, so the dialog still closes.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
            // tracking errors are ignored
        }
    }

}
