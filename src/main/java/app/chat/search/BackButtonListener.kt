/*
 * Sends each click to the activity's back handling and only then reports it to tracking, so the
 * back action runs even when tracking fails.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackButtonListener(
    val activity: ChatSearchActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        // Click tracking must never break the click itself
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
