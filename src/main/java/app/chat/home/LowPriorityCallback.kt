/*
 * Reports the result of a low-priority change. It always clears the loading flag. On success it
 * posts a localized text to errorMessage, and on failure it stores the throwable in error.
 */
package app.chat.home

import app.attachment.StringRes
import app.resources.AppGlobals
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class LowPriorityCallback(private val outer: HomeViewModel, private val summary: RoomSummary) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        outer.loading.value = false
        // The text is chosen from the summary held since construction. If that summary is marked
        // low priority, the cancel message is shown; otherwise the set message is shown.
        if (summary.isLowPriority) outer.errorMessage.value = AppGlobals.appContext.getString(StringRes.cancel_low_priority_success)
        else outer.errorMessage.value = AppGlobals.appContext.getString(StringRes.low_priority_success)
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        outer.loading.value = false
        outer.error.value = failure
    }
}
