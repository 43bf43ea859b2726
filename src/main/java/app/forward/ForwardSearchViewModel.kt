/*
 * Searches joined rooms by name for the forward screen. searchGroupName records the keyword, then
 * on a background coroutine it matches direct rooms on the other member's contact name and other
 * rooms on their display name. It marks rooms already chosen and posts the matches, tagged with
 * the keyword, to searchResult, where SearchResultObserver drops results whose tag no longer
 * equals keyword.
 */
package app.forward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.getContactName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams

class ForwardSearchViewModel: ForwardViewModel() {
    val searchResult = MutableLiveData<SearchState>()
    /**
     * Latest requested keyword. It is set before the coroutine starts, so results of earlier
     * searches can be recognised as outdated.
     */
    var keyword: String? = null

    fun searchGroupName(keyword: String, roomIds: List<String>) : Job {
        this@ForwardSearchViewModel.keyword = keyword
        // The returned Job lets callers cancel or wait for the search, and the body runs on the IO
        // dispatcher.
        return viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.IO) {
                val queryParams = roomSummaryQueryParams {
                    memberships = listOf(Membership.JOIN)
                }
                val rooms = session?.getRoomSummaries(queryParams)
                // With no session or no joined rooms nothing is posted, and observers get no
                // update.
                if (rooms != null && rooms.isNotEmpty()) {
                    val datas = ArrayList<SelectableRoom>()
                    rooms.forEach {
                        var isAdd = false
                        if (it.isDirect) {
                            // Direct rooms are matched by the other member's name
                            if (it.otherMemberIds.isNotEmpty()) {
                                // Only the first other member is checked.
                                val user = session?.getUser(it.otherMemberIds[0])
                                val name = getContactName(user?.displayName, it.otherMemberIds[0])
                                // Rooms whose contact name is null or empty are skipped.
                                if (name.isNullOrEmpty()) return@forEach
                                // The match is a case-sensitive substring test: keyword "an"
                                // matches "Dana" but not "ANNA".
                                if (name.contains(keyword)) isAdd = true
                            }
                        }
                        else {
                            if (it.displayName.contains(keyword)) {
                                isAdd = true
                            }
                        }

                        if (isAdd) {
                            val room = SelectableRoom(it)
                            // Rooms already in the caller's roomIds stay marked as selected in the
                            // results.
                            room.selected = roomIds.contains(it.roomId)
                            datas.add(room)
                        }
                    }
                    searchResult.postValue(SearchState.SearchResult(keyword, datas))
                }
            }
        }
    }

    sealed class SearchState {
        data class SearchResult(val keyword: String, val rooms: List<SelectableRoom>?): SearchState()
    }
}
