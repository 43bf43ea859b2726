/*
 * Opens the chat room at a tapped search hit: the item at the clicked position supplies the room
 * and event ids, and the adapter's current keyword is passed along.
 */
package app.chat.history.search

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class HistoryItemClickListener(private val activity: SearchHistoryActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads activity.adapter rather than the adapter argument.
        val item = activity.adapter.data[position]
        val event = item.event
        // Events without a room id are ignored and nothing opens.
        event.roomId?.let { roomId ->
            RoomChatActivity.start(roomId, event.eventId, activity.adapter.highlightKeyword)
        }
    }
}
