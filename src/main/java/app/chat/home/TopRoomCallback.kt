/*
 * Reports the result of a favourite (top) change. It clears loading, then shows a localized
 * success text or stores the failure.
 */
package app.chat.home

import app.attachment.StringRes
import app.resources.AppGlobals
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class TopRoomCallback(private val outer: HomeViewModel, private val summary: RoomSummary): MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        outer.loading.value = false
        // The summary held since construction picks the text. A favourite room gets the cancel-top
        // text, and any other room gets the top text.
        if (summary.isFavourite) outer.errorMessage.value = AppGlobals.appContext.getString(StringRes.cancel_top_success)
        else outer.errorMessage.value = AppGlobals.appContext.getString(StringRes.top_success)
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        outer.loading.value = false
        outer.error.value = failure
    }
}
