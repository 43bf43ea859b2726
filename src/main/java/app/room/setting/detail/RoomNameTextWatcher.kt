/*
 * Text watcher that turns the name screen's save action on only when the name is not blank and
 * differs from the activity's stored roomName.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomNameActivity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class RoomNameTextWatcher(val activity: SetRoomNameActivity) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        // The blank check trims the text, but the comparison below uses the raw text, so "abc "
        // against "abc" counts as changed.
        val isNotEmpty = s.trim().isNotEmpty()
        val isChanged: Boolean = !TextUtils.equals(s.toString(), activity.roomName)
        activity.actionView.isEnabled = isNotEmpty && isChanged
    }
}
