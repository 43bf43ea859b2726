/*
 * Requests the next search page for the adapter's keyword, starting at the number of rows already
 * shown; with 20 rows it asks from 20.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.chat.room.setting.file.SearchRoomFileActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchLoadMoreListener(private val activity: SearchRoomFileActivity) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.viewModel.search(activity.roomId, activity.adapter.keyword, false, activity.adapter.data.size)
    }
}
