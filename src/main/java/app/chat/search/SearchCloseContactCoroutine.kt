/*
 * Searches matrix users for a keyword, turns the matches into chat items tagged 111, and replaces
 * the view model's contact items with them.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter.ChatItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ChatSearchViewModel.searchCloseContactCoroutine(keyword: String) = coroutineScope {
    val contactBeans = arrayListOf<ChatItem>()
    val closeContactsJob = async { searchCloseContactJob(keyword) }
    // Awaited immediately, so nothing overlaps it.
    val matchedContcts = closeContactsJob.await()
    this@searchCloseContactCoroutine.appendContactBeans(contactBeans, matchedContcts.toList(), 111)
    contactItems.value = contactBeans
}
