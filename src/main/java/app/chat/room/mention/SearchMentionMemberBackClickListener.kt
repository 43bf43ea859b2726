/*
 * Handles the picker's back button by running the activity's normal back handling, then recording
 * the click.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.SearchMentionMemberActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class SearchMentionMemberBackClickListener(private val activity: SearchMentionMemberActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
        // Any failure of the click-tracking call is swallowed, so it cannot break navigation.
        try {
            ASMProbeHelp.getInstance()
                    .trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
