/*
 * Closes the room settings screen through the activity's back handling, then reports the click to
 * analytics.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(val activity: RoomSettingActivity): View.OnClickListener {
    override fun onClick(it: View) {
        activity.onBackPressed()
        // analytics click tracking
        try {
            // Any Throwable from tracking is caught and dropped, so a tracking failure cannot
            // affect the click.
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }
}
