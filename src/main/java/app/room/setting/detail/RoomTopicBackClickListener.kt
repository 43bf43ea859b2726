/*
 * Click handler that sends a back-button tap on the topic screen to the activity's onBackPressed.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import android.view.View

class RoomTopicBackClickListener(
    val activity: SetRoomTopicActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
