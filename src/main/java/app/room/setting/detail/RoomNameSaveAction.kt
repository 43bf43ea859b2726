/*
 * Title-bar save action for the room name screen, with two outcomes. With no room id, the typed
 * name goes back to the caller under key_room_name and the screen closes. With a room id, the name
 * goes to the activity's updateRoomName.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomNameActivity
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import ai.ralnerel.eachchat.android.R

class RoomNameSaveAction(
    val activity: SetRoomNameActivity, text: String) :
    TitleBar.TextAction(text) {
    override fun onAction(v: View?) {
        // TextUtils.isEmpty treats a null room id and an empty one alike, so both take the result
        // path.
        if (TextUtils.isEmpty(activity.roomId)) {
            val data = Intent()
            val editText: AppCompatEditText = activity.findViewById<EditTextWithDel>(R.id.roomNameTV)!!
            // The name is passed as typed, without trimming.
            data.putExtra("key_room_name", editText.text.toString())
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        } else {
            val editText: AppCompatEditText = activity.findViewById<EditTextWithDel>(R.id.roomNameTV)!!
            activity.updateRoomName(editText.text.toString())
        }
    }
}
