/*
 * Applies file-search states to the room file screen's adapter and paging. A page whose size
 * equals the view model's pageSize means more may follow; a short or null page ends paging. A
 * failed refresh turns load-more back on, while any other failure marks the load-more attempt
 * failed; all other states are ignored.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.chat.room.setting.file.SearchRoomFileActivity
import androidx.lifecycle.Observer

class FileSearchStateObserver(val activity: SearchRoomFileActivity) : Observer<FileListState> {
    override fun onChanged(state: FileListState) {
        when (state) {
            is FileListState.SearchRefreshFileList -> {
                // Example: with pageSize 20, a page of 20 files keeps load-more on, and 7 files
                // turns it off.
                activity.adapter.setEnableLoadMore(
                    state.files != null && state.files.size == activity.viewModel.pageSize
                )
                activity.showSearchResults(state.files)
                activity.adapter.disableLoadMoreIfNotFullPage()
            }
            is FileListState.SearchLoadMoreFileList -> {
                state.files?.let { activity.adapter.addData(it) }
                if (state.files != null && state.files.size == activity.viewModel.pageSize) {
                    activity.adapter.loadMoreComplete()
                } else {
                    activity.adapter.loadMoreEnd()
                }
            }
            is FileListState.LoadFileListFail -> {
                if (state.isRefresh) {
                    activity.adapter.setEnableLoadMore(true)
                } else {
                    activity.adapter.loadMoreFail()
                }
            }
            else -> {}
        }
    }
}
