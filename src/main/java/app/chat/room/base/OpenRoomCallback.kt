/*
 * Handles the result of opening a room from a selection flow. It acts only while the
 * SelectionState still holds an activity that is not finishing, and dismisses that activity. On
 * success it clears the selection and navigates to the returned room id; on failure it shows the
 * failure message in a toast.
 */
package app.chat.room.base

import app.router.RoomNavigator
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import app.selection.EmptySelection
import app.selection.SelectionState
import app.util.ToastUtils2
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.MatrixCallback

class OpenRoomCallback(
    val activity: RoomSettingActivity,
    val event: SelectionState
) : MatrixCallback<String?> {
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        event.getActivity()?.let {
            if (!it.isFinishing) {
                it.dismiss()
                EventBus.getDefault().post(EmptySelection())
                RoomNavigator.openRoom(data!!)
                // Clearing the held activity makes any later callback on this event a no-op.
                event.setActivity(null)
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        event.getActivity()?.let {
            if (!it.isFinishing) {
                it.dismiss()
                ToastUtils2.show(activity.baseContext, failure.message)
                event.setActivity(null)
            }
        }
    }
}
