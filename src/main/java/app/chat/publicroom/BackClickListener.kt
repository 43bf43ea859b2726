/*
 * Handles the back button of the public room screen by running the activity's back navigation
 * first.
 */
package app.chat.publicroom

import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

internal class BackClickListener(private val activity: PublicRoomActivity) : View.OnClickListener {

    override fun onClick(view: View) {

        activity.onBackPressed()

        // Any Throwable from click tracking is caught and dropped, so tracking cannot break a tap
        // that has already navigated.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
