package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import androidx.lifecycle.Observer
import app.logging.DebugLog

class RoomListAdapterObserver(private val fragment: RoomHomeFragment): Observer<List<RoomSummaryWrap>> {
    override fun onChanged(t: List<RoomSummaryWrap>?) {
        // The list must be non-null; the adapter diffs it against its current data.
        val diff = RoomDiffCallback(t!!)
        fragment.adapter.setNewDiffData(diff)
        DebugLog.d("房间列表:设置adapter")
    }
}
