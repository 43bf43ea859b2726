/*
 * Replaces the selected-room adapter's data with each new room list through setNewData, without
 * diffing.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.SelectedRoomActivity
import androidx.lifecycle.Observer

class SelectedRoomListObserver(val activity: SelectedRoomActivity): Observer<List<SelectableRoom>> {
    override fun onChanged(it: List<SelectableRoom>) {
        updateRooms(it)
    }

    private fun updateRooms(it: List<SelectableRoom>?) {
        activity.adapter.setNewData(it)
    }
}
