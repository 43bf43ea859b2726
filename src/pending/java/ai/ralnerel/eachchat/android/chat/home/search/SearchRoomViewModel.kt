package ai.ralnerel.eachchat.android.chat.home.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams

class SearchRoomViewModel : ViewModel() {

    val searchState = LiveEvent<SearchState>()

    fun search(keyword: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The keyword is matched case-insensitively, and only rooms with JOIN membership
                // are included.
                val queryParams = RoomSummaryQueryParams.a {
                    a(
                        QueryStringValue.a_2(
                            keyword,
                            QueryStringValue.Case.INSENSITIVE
                        )
                    )
                    a(listOf(Membership.JOIN))
                }
                val rooms = arrayListOf<RoomSummary>()
                // If roomRegistry is null or finds nothing, an empty list is still posted, so
                // every keyword gets a result.
                val searchResult = roomRegistry?.c(queryParams)
                if (!searchResult.isNullOrEmpty()) {
                    rooms.addAll(searchResult)
                    rooms.sortWith(roomComparator)
                }
                // postValue is used because this runs on an IO thread, not the main thread.
                searchState.postValue(
                    SearchState.SearchResult(keyword, rooms)
                )
            }
        }
    }
}
