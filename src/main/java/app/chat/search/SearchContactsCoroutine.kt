/*
 * Launches a contact search in the given scope, converts the result set into chat items and posts
 * that list to contactItems.
 */
package app.chat.search

import kotlinx.coroutines.CoroutineScope
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter.ChatItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private suspend fun ChatSearchViewModel.searchContacts(
    scope: CoroutineScope,
    keyword: String,
) = scope.launch {
    val deferred = async { searchContacts(keyword) }
    val set = deferred.await()
    val filterData: ArrayList<ChatItem> = arrayListOf()
    // The labelled this selects the view model, because a plain this inside launch is the
    // CoroutineScope.
    this@searchContacts.appendContactBeans(filterData, set.toList(), 222)

    contactItems.postValue(filterData)
}
