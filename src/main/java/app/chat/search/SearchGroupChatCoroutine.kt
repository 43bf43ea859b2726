/*
 * Searches rooms by keyword, converts them into chat items and publishes the list to contactItems.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter.ChatItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * coroutineScope returns only after the launched room search finishes.
 */
internal suspend fun ChatSearchViewModel.searchGroupChatRoomJob(keyword: String) = coroutineScope {
    launch {
        val items = ArrayList<ChatItem>()
        val job = async { searchRooms(keyword) }
        appendRoomBeans(items, job.await().toMutableList(), 444)
        contactItems.value = items
    }
}
