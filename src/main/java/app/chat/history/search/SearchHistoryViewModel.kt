/*
 * Runs a server-side message search limited to one room and publishes the outcome through
 * resultLiveData. searchInServer builds three filters (message body, CHAT type, room id) and calls
 * the search service on the IO dispatcher. It then adds each hit's sender display name and
 * avatars, taken from the current Matrix session and the local contact database. lastKeyword is
 * shared state: every call overwrites it, and a reply for an older keyword is dropped, so only the
 * latest query reaches the UI. A count of zero posts a fresh result, and any other count posts an
 * appended page.
 */
package app.chat.history.search

import ai.ralnerel.eachchat.android.base.bean.search.Filter
import ai.ralnerel.eachchat.android.base.bean.search.SearchInput
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.getContactName
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.chat.search.SearchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.failure.Failure

class SearchHistoryViewModel(val roomId: String) : BaseViewModel() {
    val pageSize = 20

    /**
     * Set at the start of every call, even for an empty keyword, so clearing the input also causes
     * any search still in flight to be discarded.
     */
    var lastKeyword: String? = null
    val resultLiveData = MutableLiveData<SearchState>()

    /**
     * count is sent as the search offset, and it also picks the result kind: 0 gives a new list,
     * any other value gives more results.
     */
    fun searchInServer(keyword: String?, count: Int) {
        lastKeyword = keyword
        // A null or empty keyword posts nothing, so resultLiveData keeps whatever state it last
        // had.
        if (keyword.isNullOrEmpty()) {
            return
        }
        val keywordsFilter = Filter("body", keyword = keyword)
        val filter = Filter("type", keyword = "CHAT")
        val filterRoomId = Filter("room_id", keyword = roomId)

        val filters = mutableListOf<Filter>()
        filters.add(keywordsFilter)
        filters.add(filter)
        filters.add(filterRoomId)

        val searchInput = SearchInput(filters, offset = count)
        // runCatching turns any exception thrown in the IO block, from the network or the
        // database, into the same error and Idle state as an unsuccessful response.
        viewModelScope.launch(Dispatchers.Main) {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    val searchResult = SearchService.getSearchService().searchGroupMessages(searchInput)
                    if (searchResult.isSuccess) {
                        val results = mutableListOf<EventAndSenderWrap>()
                        for (result in searchResult.results) {
                            if (result != null && result.event != null) {
                                val event = result.event
                                val sender = result.event?.senderId
                                var displayName = ""
                                var avatar: String? = ""
                                var avatarRalnerel: String? = ""
                                var avatarHead: String? = ""
                                // Without a sender id the row keeps an empty display name and
                                // empty-string avatars, not nulls.
                                if (!sender.isNullOrEmpty()) {
                                    val matrixSession = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
                                    val matrixUser = matrixSession?.getUser(sender)
                                    val user = AppDatabase.getDatabase(AppGlobals.appContext).getContactDao().findByMatrixId(sender)
                                    displayName = getContactName(matrixUser?.displayName, sender) ?: ""
                                    avatar = matrixUser?.avatarUrl
                                    avatarRalnerel = user?.avatarUrl
                                    avatarHead = user?.avatarBase64
                                }
                                results.add(EventAndSenderWrap(event!!, sender, displayName, avatar, avatarHead, avatarRalnerel))
                            }
                        }
                        //输入和搜索不一致
                        if (lastKeyword != keyword) {
                            // A stale reply is dropped here. For example, the user types "a" and
                            // then "ab" before the first reply arrives; the "a" call sees
                            // lastKeyword "ab" and posts nothing.
                            return@withContext
                        }
                        // postValue is used because this code runs on the IO dispatcher, not the
                        // main thread.
                        if (count == 0) {
                            resultLiveData.postValue(SearchState.SearchResult(results))
                        } else {
                            resultLiveData.postValue(SearchState.SearchMoreResult(results))
                        }
                    } else {
                        error.postValue(Failure.NetworkConnection())
                        resultLiveData.postValue(SearchState.Idle)
                    }
                }
            }.onFailure {
                error.postValue(Failure.NetworkConnection())
                resultLiveData.postValue(SearchState.Idle)
            }
        }
    }
}
