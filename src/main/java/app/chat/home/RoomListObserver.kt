/*
 * Stores every emitted room summary list in the view model. While the view model's isFirstLoad
 * flag is set, it also asks the view model to refresh rooms for the given lifecycle owner.
 */
package app.chat.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class RoomListObserver(private val outer: HomeViewModel, private val owner: LifecycleOwner): Observer<List<RoomSummary>> {
    private fun onRoomsChanged(rooms: List<RoomSummary>) {
        outer.roomSummaries = rooms
        // Later emissions only replace roomSummaries. Whether a refresh runs depends on
        // isFirstLoad, which this class never changes.
        if (outer.isFirstLoad) {
            outer.refreshRooms(owner, rooms)
        }
    }

    override fun onChanged(rooms: List<RoomSummary>) {
        onRoomsChanged(rooms)
    }
}
