/*
 * Posted by RefreshListener when no older history can load: it stops the swipe spinner and then
 * turns swipe-to-refresh off.
 */
package app.chat.room

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attachment.ViewIds

class DisableRefreshRunnable(private val refreshListener: RefreshListener) :
    Runnable {

    override fun run() {
        refreshListener.activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeLayout)!!.setRefreshing(
            false
        )
        // With the layout disabled, later pulls no longer reach RefreshListener.
        refreshListener.activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeLayout)!!.isEnabled =
            false
    }

}
