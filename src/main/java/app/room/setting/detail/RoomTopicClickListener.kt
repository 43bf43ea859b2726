/*
 * Click handler that calls the topic activity's callSuperBackPressed instead of going through
 * onBackPressed.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import android.view.View

class RoomTopicClickListener(
    val activity: SetRoomTopicActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.callSuperBackPressed()
    }
}
