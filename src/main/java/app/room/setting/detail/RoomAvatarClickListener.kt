/*
 * Click handler that passes the tapped view and its avatar activity to SetRoomAvatarActivity's
 * static onReplaceAvatarClick.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomAvatarActivity
import android.view.View

class RoomAvatarClickListener(val activity: SetRoomAvatarActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        SetRoomAvatarActivity.onReplaceAvatarClick(activity, v)
    }
}
