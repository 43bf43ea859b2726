/*
 * Back button handler for the report screen: it finishes the activity directly instead of using
 * back handling, then reports the click to the tracking helper.
 */
package room.setting.complain

import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportRoomActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ReportBackListener(val activity: ReportRoomActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        // click tracking; any failure in it is ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
