/*
 * Requests the next page of the current keyword's server search, offset by the adapter's item
 * count; with no keyword nothing is requested.
 */
package app.chat.history.search

import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(private val activity: SearchHistoryActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.adapter.highlightKeyword?.let { keyWord ->
            activity.viewModel.searchInServer(keyWord, activity.adapter.itemCount)
        }
    }
}
