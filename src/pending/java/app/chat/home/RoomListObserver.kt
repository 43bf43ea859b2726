package app.chat.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

class RoomListObserver(private val outer: HomeViewModel, private val liveData: MutableLiveData<List<RoomSummary>>): Observer<List<RoomSummary>> {
    private fun onRoomsChanged(rooms: List<RoomSummary>?) {
        // Summaries are stored on every change; the list refreshes only once loaded.
        outer.setRoomSummaries(rooms)
        if (outer.isLoaded) {
            // rooms must be non-null once loaded, or the assertion throws.
            outer.refreshRooms(liveData, rooms!!)
        }
    }

    override fun onChanged(rooms: List<RoomSummary>?) {
        onRoomsChanged(rooms)
    }
}
