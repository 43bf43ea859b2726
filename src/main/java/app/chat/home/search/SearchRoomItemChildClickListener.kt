/*
 * Handles a tap on a child view of a search result row: it hides the keyboard, then opens the chat
 * screen for that row's room.
 */
package app.chat.home.search

import ai.ralnerel.eachchat.android.chat.home.search.SearchRoomActivity
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.chat.home.RoomSummaryWrap

class SearchRoomItemChildClickListener(val activity: SearchRoomActivity): BaseQuickAdapter.OnItemChildClickListener {
  override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
    activity.hideKeyboard()
    // Items must be RoomSummaryWrap; every child view id takes this same path.
    val room = (adapter.getItem(position) as RoomSummaryWrap).roomSummary
    RoomChatActivity.start(room.roomId)
  }
}
