/*
 * Handles the result of an asynchronous room call. On success it updates the stored recent-room
 * list and reloads the selection; on either outcome it clears the home view model's loading flag.
 */
package app.chat.home

import app.backup.prefs.AppConfig
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class AddRoomToPrefsCallback(private val outer: HomeViewModel, private val summary: RoomSummary): MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        val ids = AppConfig.recentRoomIds
        // The new id is appended after a comma, or stored alone when the list is empty: "a"
        // followed by room "b" gives "a,b", and "" followed by "b" gives "b".
        AppConfig.recentRoomIds = if (ids.isNotEmpty()) "${ids},${summary.roomId}" else summary.roomId
        outer.reloadSelectedIds()
        outer.loading.value = false
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        outer.loading.value = false
        outer.error.value = failure
    }
}
