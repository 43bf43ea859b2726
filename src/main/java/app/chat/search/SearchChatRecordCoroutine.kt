/*
 * Searches chat records for a keyword, turns the matches into chat items tagged 555, and publishes
 * them as the view model's contact items.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter.ChatItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ChatSearchViewModel.searchChatRecordCoroutine(keyword: String) =
    coroutineScope {
        val contactBeans = arrayListOf<ChatItem>()
        val chatRecordsJob = async { searchChatRecordJob(keyword) }
        val mZBMatchContacts = chatRecordsJob.await()
        // A null search result reaches appendRoomBeans as null.
        this@searchChatRecordCoroutine.appendRoomBeans(contactBeans, mZBMatchContacts?.toList(), 555)
        this@searchChatRecordCoroutine.contactItems.value = contactBeans

    }
