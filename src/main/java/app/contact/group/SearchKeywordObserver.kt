/*
 * Reruns the room search on each keyword change, cancelling the previous search job stored in the
 * view model and posting matches from an IO coroutine. An empty or null keyword clears the
 * results.
 */
package app.contact.group

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 关键字搜索监听
 *
 */
class SearchKeywordObserver(
    private val observer: RoomListObserver
) : Observer<String?> {
    override fun onChanged(keyword: String?) {
        val viewModel = observer.viewModel

        viewModel.searchedRoomsJob?.cancel()
        viewModel.searchedRoomsJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (keyword.isNullOrEmpty()) {
                viewModel.searchedRoomsDiff(emptyList())
            } else {
                val searchResult = ArrayList<RoomListDisplay>()
                // A room matches only if it is listed in roomIds, and rooms are deduplicated by id
                // and compared case-sensitively by name. If roomSummaries has no value, an empty
                // list is posted.
                viewModel.roomSummaries.value?.let { rooms ->
                    // 搜索结果
                    rooms.filter { viewModel.roomIds.value?.contains(it.roomId) == true }
                        .distinctBy { it.roomId }.forEach {
                            if (it.displayName.contains(keyword ?: "")) {
                                searchResult.add(it.toRoomListDisplay(keyword, 0))
                            }
                        }
                }

                viewModel.searchedRoomsDiff(searchResult)
            }

        }
    }
}
