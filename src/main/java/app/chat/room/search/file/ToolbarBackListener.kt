/*
 * Click handler that runs the room file screen's back handling and then reports the click to the
 * tracking probe, ignoring any error the probe throws.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.chat.room.setting.file.RoomFileActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ToolbarBackListener(private val activity: RoomFileActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
