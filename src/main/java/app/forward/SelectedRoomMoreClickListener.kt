/*
 * Handles child clicks on selected-room rows. A click on more_iv looks up the row's room and calls
 * the activity's showMorePopup with the clicked view, the room and the position. Other child ids
 * are ignored.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.SelectedRoomActivity
import android.view.View
import app.attachment.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectedRoomMoreClickListener(val activity: SelectedRoomActivity): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when(view.id) {
            ViewIds.more_iv -> {
                val room = activity.adapter.getItem(position) as SelectableRoom
                activity.showMorePopup(view, room, position)
            }
            else -> {
            }
        }
    }
}
