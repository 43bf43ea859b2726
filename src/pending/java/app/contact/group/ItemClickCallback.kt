/*
 * Popup menu handler for one room item: position 0 passes that room's id to the view model's b,
 * and other positions do nothing.
 */
package app.contact.group

import android.view.View
import app.popup2.PopupMenu

class ItemClickCallback(private val callback: InitListCallback, private val list: ArrayList<RoomListDisplay>, private val item: RoomListDisplay) : PopupMenu.OnItemClickListener {

    override fun onItemClick(v: View?, pos: Int) {
        when (pos) {
            0 -> {
                callback.fragment.viewModel.b(item.getRoomId())
            }
        }
    }

}
