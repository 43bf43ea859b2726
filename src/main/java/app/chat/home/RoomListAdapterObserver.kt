/*
 * Each emitted list of room wrappers is wrapped in a RoomDiffCallback and handed to the fragment's
 * adapter as new diff data, and then a debug line is logged.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import androidx.lifecycle.Observer
import timber.log.Timber

class RoomListAdapterObserver(private val fragment: RoomHomeFragment): Observer<List<RoomSummaryWrap>> {
    override fun onChanged(t: List<RoomSummaryWrap>) {
        val diff = RoomDiffCallback(t)
        fragment.adapter.setNewDiffData(diff)
        Timber.d("房间列表:设置adapter")
    }
}
