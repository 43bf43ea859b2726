/*
 * Callback for a room name update. Both outcomes first call the activity's dismiss. Success then
 * closes the screen, while failure keeps it open and shows a toast.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomNameActivity
import ai.ralnerel.eachchat.android.R
import app.util.ToastUtils2
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.MatrixCallback

class RoomNameUpdateCallback(
    val activity: SetRoomNameActivity
) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        activity.dismiss()
        activity.finish()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.dismiss()
        // A server error shows the message the server sent back, and any other throwable shows the
        // generic network error string.
        if (failure is Failure.ServerError) {
            ToastUtils2.showToast(
                activity.baseContext,
                failure.error.message
            )
        } else {
            ToastUtils2.showToast(
                activity.baseContext,
                R.string.network_error
            )
        }
    }
}
