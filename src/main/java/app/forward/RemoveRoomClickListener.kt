/*
 * Removes a room from the selected-room list. While the activity is finishing it only tracks the
 * click. Otherwise, for an id not yet in roomIds, it records the id there, drops the row at the
 * stored position, redraws and posts RoomSelectionEvent.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.SelectedRoomActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp
import org.greenrobot.eventbus.EventBus

class RemoveRoomClickListener(val activity: SelectedRoomActivity, val room: SelectableRoom, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isFinishing) {
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(v, false)
            } catch (e: Throwable) {
            }
            return
        }
        // Drop the room from the list and tell other screens it was deselected
        if (!activity.roomIds.contains(room.room.roomId)) {
            activity.roomIds.add(room.room.roomId)
            activity.adapter.data.removeAt(position)
            activity.adapter.notifyDataSetChanged()
            EventBus.getDefault().post(RoomSelectionEvent(room.room.roomId))
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
