/*
 * Title-bar save action for the topic screen that reads the topic field's text without trimming
 * and passes it to the activity's updateTopic.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import android.view.View
import android.widget.EditText
import ai.ralnerel.eachchat.android.R

class RoomTopicSaveAction(
    val activity: SetRoomTopicActivity,
    text: String
) : TitleBar.TextAction(text) {
    override fun onAction(v: View?) {
        val editText: EditText = activity.findViewById<EditText>(R.id.roomTopicET)!!
        activity.updateTopic(editText.text.toString())
    }
}
