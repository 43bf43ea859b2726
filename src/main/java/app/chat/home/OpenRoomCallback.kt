/*
 * Waits for an asynchronous step, then opens a room. Success clears loading and navigates to the
 * room id given at construction. Failure clears loading and stores the error instead of
 * navigating.
 */
package app.chat.home

import app.router.RoomNavigator
import org.matrix.android.sdk.api.MatrixCallback

class OpenRoomCallback(private val outer: HomeViewModel, private val roomId: String) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        outer.loading.value = false
        RoomNavigator.openRoom(roomId)
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        outer.loading.value = false
        outer.error.value = failure
    }
}
