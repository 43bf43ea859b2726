/*
 * Title-bar text action on the topic screen. It opens the topic editor for the same room, passing
 * true as its update flag.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.setting.detail.CheckRoomTopicActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import android.view.View

class TopicTitleBarAction(private val activity: CheckRoomTopicActivity, text: String):
        TitleBar.TextAction(text) {

    override fun onAction(v: View) {
        SetRoomTopicActivity.navigateWithUpdate(activity.roomId, true)
    }
}
