/*
 * Applies file-list states from the view model to the activity's paging adapter. Refresh,
 * load-more and failure states each adjust the adapter's paging. Search states reach the empty
 * else branch and change nothing.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.chat.room.setting.file.RoomFileActivity
import androidx.lifecycle.Observer

class FileListObserver(private val activity: RoomFileActivity) : Observer<FileListState> {

    override fun onChanged(fileListState: FileListState) {
        when (fileListState) {
            is FileListState.RefreshFileList -> {
                // Paging stays on only for a full page: with pageSize 20, a page of 20 keeps it on
                // and a page of 7 turns it off. A null list compares null with 20 and also turns
                // it off.
                activity.adapter.setEnableLoadMore(fileListState.files?.size == activity.viewModel.pageSize)
                activity.adapter.setNewData(fileListState.files)
                activity.adapter.disableLoadMoreIfNotFullPage()
            }

            is FileListState.LoadMoreFileList -> {
                fileListState.files?.let { activity.adapter.addData(it) }
                // An empty or null page ends paging; a non-empty page lets the adapter ask again.
                if (!fileListState.files.isNullOrEmpty()) {
                    activity.adapter.loadMoreComplete()
                } else {
                    activity.adapter.loadMoreEnd()
                }
            }

            is FileListState.LoadFileListFail -> {
                // A failed refresh turns paging back on, while a failed page marks that load-more
                // as failed.
                if (fileListState.isRefresh) {
                    activity.adapter.setEnableLoadMore(true)
                } else {
                    activity.adapter.loadMoreFail()
                }
            }

            else -> {
            }
        }
    }
}
