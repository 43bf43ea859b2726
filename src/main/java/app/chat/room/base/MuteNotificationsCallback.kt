/*
 * Handles the result of saving the mute notifications switch: both outcomes call the activity's
 * dismiss, and a failure also flips the switch back and shows a toast.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import app.attachment.StringRes
import app.attachment.ViewIds
import app.util.ToastUtils2
import org.matrix.android.sdk.api.MatrixCallback

class MuteNotificationsCallback(val activity: RoomSettingActivity) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        activity.dismiss()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.dismiss()
        // Revert the switch, the change was not saved
        activity.findViewById<SwitchView>(ViewIds.sv_mute_notifications)!!.isChecked =
            !activity.findViewById<SwitchView>(
                ViewIds.sv_mute_notifications
            )!!.isChecked
        // The network error text is shown whatever the failure type.
        ToastUtils2.show(activity.baseContext, StringRes.network_exception)
    }
}
