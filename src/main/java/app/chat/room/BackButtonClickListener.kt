/*
 * Handles a view click by running the chat activity's back navigation, then reports that click to
 * the analytics probe.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackButtonClickListener(private val activity: RoomChatActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        activity.onBackPressed()
        // Back navigation has already run by this point, and any Throwable from the probe is
        // swallowed so it cannot escape the click handler.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }
}
