/*
 * Runs an event collection request off the main thread and reports the outcome as a toast.
 * CollectEventResponseCoroutine does the work on Dispatchers.IO, and the toast is shown once
 * withContext returns to the caller's dispatcher.
 */
package app.chat.room

import android.content.Context
import app.util.ToastUtils2
import app.attachment.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.events.model.Event

internal class CollectEventCoroutine(
    private val chatModel: ChatModel,
    private val event: Event,
    private val context: Context
) {

    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            CollectEventResponseCoroutine(chatModel, event).run()
        }
        // A null response means no collection service was available, so the fixed failure text is
        // shown.
        if (response == null) {
            ToastUtils2.showError(context, StringRes.collection_fail)
        } else if (response.isSuccess) {
            ToastUtils2.showSuccess(context, StringRes.collection_success)
        } else {
            // A response that is not a success shows its own message.
            ToastUtils2.showError(context, response.message)
        }
    }
}
