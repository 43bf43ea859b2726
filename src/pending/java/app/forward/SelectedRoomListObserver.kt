package app.forward

import ai.ralnerel.eachchat.android.chat.forward.SelectedRoomActivity
import androidx.lifecycle.Observer

class SelectedRoomListObserver<T>(val activity: SelectedRoomActivity): Observer<List<ForwardRoomBean>> {
    override fun onChanged(it: List<ForwardRoomBean>?) {
        updateRooms(it)
    }

    private fun updateRooms(it: List<ForwardRoomBean>?) {
        // Replaces the whole list; a null list goes straight to setNewData.
        activity.adapter.setNewData(it)
    }
}
