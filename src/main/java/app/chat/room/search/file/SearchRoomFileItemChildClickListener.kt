/*
 * Handles taps on child views of a room file search row: the more button shows the item menu, and
 * any other child opens the message, both given the row's avatar view.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.chat.room.setting.file.SearchRoomFileActivity
import android.view.View
import app.attachment.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchRoomFileItemChildClickListener(private val activity: SearchRoomFileActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Every adapter item must be a FileSearchResult, or this cast throws.
        val item = adapter.data[position] as FileSearchResult
        // getViewByPosition counts header rows, so the header count is added; for example, one
        // header and data position 3 look up row 4.
        val ivAvatar = adapter.getViewByPosition(position + adapter.headerLayoutCount, ViewIds.iv_avatar)
        if (view.id == ViewIds.iv_more) {
            activity.showItemMenu(item, ivAvatar)
        } else {
            activity.openMessage(item, ivAvatar)
        }
    }
}
