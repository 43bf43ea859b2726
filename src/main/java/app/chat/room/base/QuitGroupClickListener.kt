/*
 * Starts leaving the room on click by showing the loading dialog. It then calls the model's
 * markAsRead with a LeaveRoomCallback, which dismisses the dialog when the call completes.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class QuitGroupClickListener(val activity: RoomSettingActivity): View.OnClickListener {
    override fun onClick(it: View) {
        activity.show2("")
        // The callback receives this listener so it can reach the activity through it.
        activity.model.markAsRead(LeaveRoomCallback(this))
        // analytics click tracking
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }
}
