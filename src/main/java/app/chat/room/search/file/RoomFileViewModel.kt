/*
 * Loads a room's files in two ways and posts each outcome as a FileListState on resultLiveData.
 * loadFiles pages through the room's uploads through the SDK, keeps the paging token in nextBatch,
 * and lets UploadFileCallback post the pages. search queries the search service with four filters,
 * starting at an offset the caller gives. On a background coroutine it names each hit's sender and
 * drops results whose keyword has since changed.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.base.bean.search.Filter
import ai.ralnerel.eachchat.android.base.bean.search.SearchInput
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.getContactName
import app.base.highlightKeyword
import app.resources.AppGlobals
import app.chat.search.SearchService
import app.crypto.keyshare.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.failure.Failure

class RoomFileViewModel : BaseViewModel() {

    /**
     * Paging token from the last uploads page, where null asks for the first page.
     * UploadFileCallback writes it and a refresh clears it.
     */
    var nextBatch: String? = null

    /**
     * Latest keyword passed to search; it is read after each request finishes to spot stale
     * results.
     */
    private var keyword: String? = null

    val resultLiveData = MutableLiveData<FileListState>()

    /**
     * Page size for both upload paging and search. FileListObserver compares a refreshed page's
     * size with it.
     */
    val pageSize = 20

    fun search(roomId: String, keyword: String?, isRefresh: Boolean, count: Int) {
        // A null or empty keyword returns before any request and posts no state.
        if (keyword.isNullOrEmpty()) {
            return
        }
        // Recorded before the request, so a later call replaces it and any earlier response is
        // discarded when it arrives.
        this.keyword = keyword

        val listFilter: MutableList<Filter> = mutableListOf()

        val filter = Filter("body", keywords = keyword)
        val filterIndex = Filter("type", keywords = "CHAT")

        listFilter.add(filter)
        listFilter.add(filterIndex)

        val roomFilter = Filter("room_id", keywords = roomId)
        listFilter.add(roomFilter)

        val fileFilter = Filter("message_type", keywords = "FILE")
        listFilter.add(fileFilter)

        // from is the offset: load-more passes the adapter's row count, such as 40 after two
        // pages, and a new search passes 0.
        val searchInput = SearchInput(listFilter, pageSize, from = count)
        viewModelScope.launch(Dispatchers.Default) {
            // Any exception from the call becomes null and is treated like an unsuccessful
            // response.
            val response = runCatching { SearchService.getSearchService().searchGroupMessages(searchInput) }.getOrNull()
            if (response == null || !response.isSuccess()) {
                // A refused or unreachable request posts loading, error and LoadFileListFail, so a
                // failed page shows the adapter's load-more failure.
                loading.postValue(false)
                error.postValue(Failure.NetworkConnection())
                resultLiveData.postValue(FileListState.LoadFileListFail(isRefresh))
                return@launch
            }
            val searchData: MutableList<FileSearchResult> = mutableListOf()
            response.results?.let { results ->
                results.forEach {
                    // Null results and results without an event are skipped.
                    val event = it?.event ?: return@forEach
                    val eventSender = event.senderId
                    var senderName = ""
                    if (!eventSender.isNullOrEmpty()) {
                        val user = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?.getUser(eventSender)
                        // When getContactName returns null, the empty name is kept.
                        senderName = getContactName(user?.displayName, eventSender) ?: ""
                    }
                    // The sender name is passed through highlightKeyword with this request's
                    // keyword.
                    val displayName = highlightKeyword(senderName, keyword)
                    searchData.add(FileSearchResult(event, displayName))
                }
            }
            // The keyword changed while searching, so these results are stale
            if (this@RoomFileViewModel.keyword != keyword) {
                return@launch
            }
            if (isRefresh) {
                resultLiveData.postValue(FileListState.SearchRefreshFileList(searchData))
            } else {
                resultLiveData.postValue(FileListState.SearchLoadMoreFileList(searchData))
            }
        }
    }

    fun loadFiles(roomId: String, isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh starts again at the first page by clearing the token before the request.
            nextBatch = null
        }
        // Without a current session or a known room, the call returns and posts no state.
        val session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession() ?: return
        val room = session.getRoom(roomId) ?: return
        // The callback carries isRefresh, so its result is posted as either a refresh or a
        // load-more page.
        room.getUploads(pageSize, nextBatch, UploadFileCallback(this, isRefresh))
    }
}
