/*
 * Turns each action the search view model posts into screen updates. Result pages reach the
 * adapter once blacklisted rooms are removed. Errors close the dialog and stop the searching
 * state. Join and go-to actions open the room's chat.
 */
package app.chat.publicroom.search

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.publicroom.search.SearchPublicRoomActivity
import androidx.lifecycle.Observer
import app.chat.publicroom.RoomDirectoryAction

/** Shows what the search brings: a first page replaces the list, a further page or another server's rooms add to it. */
class SearchEventObserver(private val activity: SearchPublicRoomActivity) : Observer<RoomDirectoryAction> {
    override fun onChanged(action: RoomDirectoryAction) {
        when (action) {
            is RoomDirectoryAction.SearchResultAction -> {
                val rooms = action.data.orEmpty().filterNot { activity.viewModel.isBlacklisted(it) }
                if (action.isLoadMore) {
                    activity.setSearching(false)
                    // Rooms whose roomId the adapter already holds are skipped, so a room listed
                    // by both my server and another server appears only once.
                    activity.adapter.addData(rooms.filter { room -> activity.adapter.data.none { it.roomId == room.roomId } })
                } else {
                    activity.showResults(rooms)
                }
            }
            is RoomDirectoryAction.SearchError -> {
                activity.dismiss()
                activity.setSearching(false)
            }
            is RoomDirectoryAction.JoinRoomAction -> {
                activity.dismiss()
                RoomChatActivity.start(action.roomId)
                // The search screen closes only after a join; GotoRoomAction leaves it open.
                activity.finish()
            }
            is RoomDirectoryAction.GotoRoomAction -> RoomChatActivity.start(action.roomId)
        }
    }
}
