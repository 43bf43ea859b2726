/*
 * Posted by RefreshListener 300 ms after a pull while older history can still load. It ends the
 * swipe spinner if it is still showing and leaves the layout enabled.
 */
package app.chat.room

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attachment.ViewIds

class StopRefreshRunnable(private val refreshListener: RefreshListener) : Runnable {

    override fun run() {
        if (refreshListener.activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeLayout)!!.isRefreshing) {
            refreshListener.activity.findViewById<SwipeRefreshLayout>(ViewIds.swipeLayout)!!.setRefreshing(
                false
            )
        }
    }
}
