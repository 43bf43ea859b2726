/*
 * Handles the pull gesture on the chat's swipe layout. If older messages can still load, it shows
 * the top loader and posts StopRefreshRunnable; otherwise it posts DisableRefreshRunnable. Both
 * run after 300 ms.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attachment.ViewIds

class RefreshListener(val activity: RoomChatActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (activity.viewModel.canLoadBackwards()) {
            activity.setTopLoading(true)
            // Adapter load-more is switched off while the top loader is shown.
            activity.adapter.setEnableLoadMore(false)
            activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeLayout)!!
                .postDelayed(StopRefreshRunnable(this), 300L)

        } else {
            activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeLayout)!!
                .postDelayed(DisableRefreshRunnable(this), 300L)
        }

    }
}
