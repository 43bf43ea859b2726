/*
 * On a long press of a home-list item, opens the room menu at the activity's display point. The
 * menu gets a listener that routes the chosen action back to the fragment's view model for that
 * room.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import app.backup.prefs.BaseCompatActivity
import app.chat.menu2.MenuHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.view.View

class RoomLongClickListener(val fragment: RoomHomeFragment): BaseQuickAdapter.OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        // Every adapter item must be a RoomSummaryWrap for this cast to succeed.
        val roomSummary = (adapter.getItem(position) as RoomSummaryWrap).roomSummary
        MenuHelper.showRoomMenu(fragment.activity, (fragment.activity as BaseCompatActivity).displayPoint, roomSummary, RoomMenuActionListener(this, roomSummary))
        // Returning true consumes the long press.
        return true
    }
}
