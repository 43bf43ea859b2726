/*
 * Fetches the used media count on Dispatchers.IO, giving null if the response or its obj is
 * missing.
 */
package app.chat.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileUsageCountCoroutine(
    private val chatModel: ChatModel
) {

    suspend fun run() = withContext(Dispatchers.IO) {
        chatModel.userCountService.mediaCount()?.obj?.count
    }
}
