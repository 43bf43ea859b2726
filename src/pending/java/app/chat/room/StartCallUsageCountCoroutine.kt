/*
 * Fetches the used audio or video call count on Dispatchers.IO, chosen by isVideo; null if the
 * response or its obj is missing.
 */
package app.chat.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartCallUsageCountCoroutine(
    private val chatModel: ChatModel,
    private val isVideo: Boolean
) {

    suspend fun run() = withContext(Dispatchers.IO) {
        if (!isVideo) {
            chatModel.userCountService.audioCount()?.obj?.count
        } else {
            chatModel.userCountService.videoCount()?.obj?.count
        }
    }
}
