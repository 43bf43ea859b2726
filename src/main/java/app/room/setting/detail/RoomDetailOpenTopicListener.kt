/*
 * Click handler that opens the topic editor by passing the detail activity's current room id to
 * SetRoomTopicActivity.navigate, ignoring the clicked view.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import android.view.View

class RoomDetailOpenTopicListener(val activity: RoomDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        SetRoomTopicActivity.navigate(activity.roomId)
    }
}
