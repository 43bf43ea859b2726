/*
 * States posted by the file view model: upload pages, search pages and a failure flag telling
 * which kind of load failed.
 */
package app.chat.room.search.file

sealed class FileListState {

    data class RefreshFileList(val files: List<UploadEventWrap>?) : FileListState()

    data class LoadMoreFileList(val files: List<UploadEventWrap>?) : FileListState()

    data class LoadFileListFail(val isRefresh: Boolean) : FileListState()

    data class SearchRefreshFileList(val files: List<FileSearchResult>?) : FileListState()

    data class SearchLoadMoreFileList(val files: List<FileSearchResult>?) : FileListState()
}
