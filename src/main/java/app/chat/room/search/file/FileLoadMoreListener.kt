/*
 * When the adapter asks for the next page, this loads more room uploads; false keeps the stored
 * paging token.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.chat.room.setting.file.RoomFileActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class FileLoadMoreListener(private val activity: RoomFileActivity) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.viewModel.loadFiles(activity.roomId, false)
    }
}
