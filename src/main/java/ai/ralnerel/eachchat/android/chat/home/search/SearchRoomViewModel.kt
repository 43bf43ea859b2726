/*
 * Searches the current session for joined rooms whose display name contains the keyword, ignoring
 * case. The results are sorted with RoomSummaryComparator and published as a
 * SearchState.SearchResult on searchState. The query runs on the IO dispatcher inside
 * viewModelScope. Each result carries the keyword that produced it.
 */
package ai.ralnerel.eachchat.android.chat.home.search

import androidx.lifecycle.ViewModel
import app.chat.home.RoomSummaryComparator
import app.chat.home.search.SearchState
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams

class SearchRoomViewModel : ViewModel() {

    val searchState = LiveEvent<SearchState>()

    /** The keyword of the latest search; results of an older one are dropped by the screen. */
    var searchKeyword: String? = null

    /**
     * This is a getter, so it reads the current session on every access instead of caching it. It
     * can be null.
     */
    private val roomRegistry get() = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()

    private val roomComparator = RoomSummaryComparator()

    fun search(keyword: String) {
        // searchKeyword is set before the coroutine starts, so it already holds the newest keyword
        // while older searches may still be running.
        searchKeyword = keyword
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val queryParams = roomSummaryQueryParams {
                    displayName = QueryStringValue.Contains(
                            keyword,
                            QueryStringValue.Case.INSENSITIVE
                        )
                    memberships = listOf(Membership.JOIN)
                }
                val rooms = arrayListOf<RoomSummary>()
                // A null session or no matches leaves rooms empty, and an empty result is still
                // posted. For example, "ab" matches both "Lab Team" and "ABC".
                val searchResult = roomRegistry?.getRoomSummaries(queryParams)
                if (!searchResult.isNullOrEmpty()) {
                    rooms.addAll(searchResult)
                    rooms.sortWith(roomComparator)
                }
                // postValue is used because this code runs on an IO thread, not the main thread.
                searchState.postValue(
                    SearchState.SearchResult(keyword, rooms)
                )
            }
        }
    }
}
