/*
 * Rebuilds the full and keyword-filtered room lists on the IO dispatcher whenever the stored room
 * ids change. It then hands them to the view model's diff methods, which publish on the main
 * thread.
 */
package app.contact.group

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllRoomIdsObserver(private val viewModel: ContactsGroupListViewModel) : Observer<List<String>> {
    override fun onChanged(allRoomIds: List<String>) {
        // Cancelling the shared searchJob lets a newer id list supersede a run still in progress.
        viewModel.searchJob?.cancel()
        viewModel.searchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (allRoomIds.isNotEmpty()) {
                val newAllRooms = ArrayList<RoomListDisplay>()
                val internalKeyword = viewModel.searchKeyword.value
                val newSearchedRooms =
                    if (TextUtils.isEmpty(internalKeyword)) null
                    else ArrayList<RoomListDisplay>()
                // distinctBy keeps the first summary per roomId. Summaries whose id is not in
                // allRoomIds are dropped, and the id's position in that list is passed as index.
                viewModel.roomSummaries.value?.distinctBy { it.roomId }?.forEach { room ->
                    val index =
                        allRoomIds.indexOf(room.roomId)
                    if (index > -1) {
                        newAllRooms.add(room.toRoomListDisplay(null, index))
                        if (newSearchedRooms != null
                            && room.displayName.contains(internalKeyword ?: "")
                        ) {
                            newSearchedRooms.add(room.toRoomListDisplay(internalKeyword, index))
                        }
                    }
                }
                viewModel.allRoomsDiff(newAllRooms.sortedWith(RoomRankComparator()))
                // Searched results are not published while searchedRoomsJob is running, which
                // leaves that job's output in place.
                if (newSearchedRooms != null && viewModel.searchedRoomsJob?.isActive != true) {
                    viewModel.searchedRoomsDiff(newSearchedRooms)
                }
            } else {
                viewModel.allRoomsDiff(emptyList())
                if (viewModel.searchedRoomsJob?.isActive != true) {
                    viewModel.searchedRoomsDiff(emptyList())
                }
            }
        }
    }
}
