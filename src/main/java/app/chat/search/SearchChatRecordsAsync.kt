/*
 * Starts the chat-record search in the given scope and returns its Deferred unawaited.
 */
package app.chat.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun ChatSearchViewModel.searchChatRecordsAsync(scope: CoroutineScope, keyword: String) = scope.async {
    searchChatRecords(keyword)
}
