/*
 * Callback for a topic update. Both outcomes first call the activity's dismiss. Success closes the
 * screen, and any failure shows the generic network error toast whatever the error type.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import ai.ralnerel.eachchat.android.R
import app.util.ToastUtils2
import org.matrix.android.sdk.api.MatrixCallback

class RoomTopicUpdateCallback(
    val activity: SetRoomTopicActivity
) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        activity.dismiss()
        activity.finish()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.dismiss()
        ToastUtils2.showToast(
            activity.baseContext,
            R.string.network_error
        )
    }
}
