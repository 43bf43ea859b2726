package room.setting.alias

import ai.ralnerel.eachchat.android.chat.room.setting.alias.SetRoomAliasActivity
import android.text.Editable
import android.text.TextWatcher

/**
 * Save is enabled while the address field holds something other than blanks.
 */
class AliasTextWatcher(val activity: SetRoomAliasActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        activity.rightTitleView.isEnabled = s.trim().isNotEmpty()
    }
}
