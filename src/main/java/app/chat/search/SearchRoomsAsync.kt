/*
 * Starts the room search in the given scope and returns its Deferred unawaited.
 */
package app.chat.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun ChatSearchViewModel.searchRoomsAsync(scope: CoroutineScope, keyword: String) = scope.async {
    searchRooms(keyword)
}
