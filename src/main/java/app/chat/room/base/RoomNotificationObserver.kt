/*
 * Mirrors the room's notification state on the settings screen: the mute switch is checked only
 * for MUTE, and each new state is stored in activity.notificationState.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import androidx.lifecycle.Observer
import app.chat.R
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState

class RoomNotificationObserver(private val activity: RoomSettingActivity) :Observer<RoomNotificationState> {
    override fun onChanged(it: RoomNotificationState) {
        activity.findViewById<SwitchView>(R.id.sv_mute_notifications)!!.setChecked(it == RoomNotificationState.MUTE)
        activity.notificationState = it
    }
}
