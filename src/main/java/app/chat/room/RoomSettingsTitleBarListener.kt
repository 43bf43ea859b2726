/*
 * Title-bar icon action that opens the room settings screen for the activity's roomId. It does
 * nothing once the activity is finishing.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.view.View

class RoomSettingsTitleBarListener(
    private val activity: RoomChatActivity,
    method: Int
) : TitleBar.IconAction(method) {

    override fun onAction(view: View) {
        if (activity.isFinishing) {
            return
        }
        RoomSettingActivity.navigate(activity.roomId)
    }
}
