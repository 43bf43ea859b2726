/*
 * Click handler that sends a back-button tap on the name screen to the activity's onBackPressed.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomNameActivity
import android.view.View

class RoomNameBackClickListener(
    val activity: SetRoomNameActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
