/*
 * Text watcher that turns the topic screen's save action on only when the topic is not blank and
 * differs from the activity's originalTopic. It looks up the action's view through the title bar
 * on every change, using the save action it was given.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

class RoomTopicTextWatcher(
    val activity: SetRoomTopicActivity,
    val saveAction: RoomTopicSaveAction
) : TextWatcher {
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
        val actionView: View =
            activity.titleBar.findActionView(
                saveAction
            )
        val isNotEmpty = s.trim().isNotEmpty()
        // The raw text is compared, so trailing spaces added to an unchanged topic count as a
        // change.
        val isChanged: Boolean =
            !TextUtils.equals(s.toString(), activity.originalTopic)
        actionView.isEnabled = isNotEmpty && isChanged
    }
}
