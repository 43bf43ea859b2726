/*
 * Sends an event to the collection service and returns its response, or null when that service is
 * absent.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.net.response.Response
import org.matrix.android.sdk.api.session.events.model.Event

internal class CollectEventResponseCoroutine(
    private val chatModel: ChatModel,
    private val event: Event
) {

    suspend fun run(): Response<*>? {
        if (chatModel.collectionService == null) {
            return null
        }

        // If event.o(), the matrix client or a() gives null, matrixUser is null and is passed to
        // collect as is.
        val matrixUser = event.o()?.let {
            chatModel.getMatrixClient()?.a(it)
        }

        return chatModel.collectionService!!.collect(event, matrixUser)
    }
}
