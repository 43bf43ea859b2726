/*
 * Back button listener for SearchAllRoomMessageActivity that calls its onBackPressed before
 * analytics tracking, so a tracking error cannot stop the back action.
 */
package app.chat.home.search

import ai.ralnerel.eachchat.android.chat.home.search.SearchAllRoomMessageActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class SearchAllBackClickListener(val activity: SearchAllRoomMessageActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        // Analytics click tracking; failures are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
