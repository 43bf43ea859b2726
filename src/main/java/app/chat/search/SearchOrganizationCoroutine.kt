/*
 * Launches an organization user search and converts the results into chat items. It posts them to
 * the same contactItems that the contact search fills, so whichever posts last wins.
 */
package app.chat.search

import kotlinx.coroutines.CoroutineScope
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter.ChatItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private suspend fun ChatSearchViewModel.searchOrganization(
    scope: CoroutineScope,
    keyword: String,
) = scope.launch {
    val deferred = async { searchOrgUsers(keyword) }
    val set = deferred.await()
    val filterData: ArrayList<ChatItem> = arrayListOf()
    // The labelled this selects the view model, because a plain this inside launch is the
    // CoroutineScope.
    this@searchOrganization.appendContactBeans(filterData, set.toList(), 333)

    contactItems.postValue(filterData)
}
