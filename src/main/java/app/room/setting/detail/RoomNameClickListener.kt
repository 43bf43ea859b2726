/*
 * Opens the room-name editor for the room in the detail screen, but only when the view model
 * allows a name change. The click is recorded for analytics either way.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomNameActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class RoomNameClickListener(private val activity: RoomDetailActivity): View.OnClickListener {

    override fun onClick(v: View) {
        if(!activity.viewModel.canChangeName()) {
            try {ASMProbeHelp.getInstance().trackViewOnClick(v, false)} catch (t: Throwable) {}
            return
        }
        SetRoomNameActivity.navigate(activity.roomId)
        try {ASMProbeHelp.getInstance().trackViewOnClick(v, false)} catch (t: Throwable) {}
    }
}
