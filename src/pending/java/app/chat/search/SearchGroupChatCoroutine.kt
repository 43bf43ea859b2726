package app.chat.search

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun ChatSearchViewModel.searchGroupChatRoomJob(keyword: String) {
    launch {
        val items = ArrayList<SearchData>()
        val job = async { searchRooms(keyword) }
        // Results always go into the list built here, and it replaces contactItems wholesale, even
        // when no rooms are found.
        appendRoomBeansFor(items, job.await().toMutableList(), 444)
        contactItems.value = items
    }
}
