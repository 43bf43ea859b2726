/*
 * Each time the joined rooms change, it rebuilds the room list on an IO coroutine, and the search
 * results too when a keyword is set. The job is kept in the view model, so a newer update cancels
 * the older one. Only rooms listed in roomIds are kept, ordered by their position there. The first
 * update starts the keyword observer.
 */
package app.contact.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.matrix.android.sdk.api.session.room.model.RoomSummary

/**
 * 房间列表排序监听
 *
 */
class RoomListObserver(
    val viewModel: ContactsGroupListViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Observer<List<RoomSummary>> {
    private var keywordObserved = false

    override fun onChanged(allJoinedRooms: List<RoomSummary>) {
        viewModel.allRoomsJob?.cancel()
        viewModel.allRoomsJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (allJoinedRooms.isNotEmpty()) {
                val result = ArrayList<RoomListDisplay>()
                val internalKeyword = viewModel.searchKeyword.value
                val searchResult = if (internalKeyword.isNullOrEmpty()) null else ArrayList<RoomListDisplay>()

                allJoinedRooms.distinctBy { it.roomId }.forEach {
                    // The room's position in roomIds becomes its sort index, and a room missing
                    // from that list gets -1 and is skipped. For example, ids [a, b, c] give room
                    // c the index 2.
                    val index = viewModel.roomIds.value?.indexOf(it.roomId) ?: -1
                    if (index > -1) {
                        result.add(it.toRoomListDisplay(null, index))
                        if (searchResult != null) {
                            // 搜索结果
                            if (it.displayName.contains(internalKeyword ?: "")) {
                                searchResult.add(it.toRoomListDisplay(internalKeyword, index))
                            }
                        }
                    }
                }
                viewModel.allRoomsDiff(result.sortedWith(RoomIndexComparator()))
                // This is skipped while a keyword search job is running, so that job's results are
                // not overwritten.
                if (searchResult != null && viewModel.searchedRoomsJob?.isActive != true) {
                    viewModel.searchedRoomsDiff(searchResult)
                }
            } else {
                viewModel.allRoomsDiff(emptyList())
                if (viewModel.searchedRoomsJob?.isActive != true) {
                    viewModel.searchedRoomsDiff(emptyList())
                }
            }
        }

        // 监听关键字
        if (!keywordObserved) {
            keywordObserved = true
            viewModel.searchKeyword.observe(lifecycleOwner, SearchKeywordObserver(this))
        }
    }
}
