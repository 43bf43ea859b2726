package app.chat.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private suspend fun ChatSearchViewModel.searchContacts(
    scope: CoroutineScope,
    keyword: String,
) = scope.launch {
    // Awaited straight away, so the async adds no concurrency inside this launch.
    val deferred1 = async { searchContactsStatic(keyword) }
    val set = deferred1.await()
    val filterData: ArrayList<SearchData> = arrayListOf()
    this@searchContacts.appendContactBeansFor(filterData, set.toList(), 222)

    // Shares contactItems with searchOrganization; whichever posts last replaces the other's list.
    contactItems.postValue(filterData)
}
