/*
 * Passes the list's load-more request to the activity with the stored nextBatch token, so the next
 * page continues after the last response.
 */
package app.chat.publicroom

import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomActivity
import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListener(private val activity: PublicRoomActivity) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.loadRooms(activity.nextBatch)
    }
}
