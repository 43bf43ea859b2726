/*
 * Reacts only to ImportKeysAction and ignores every other action. It calls the activity's dismiss,
 * then shows the import success or failure text, passing true as the second argument only when the
 * import failed.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import androidx.lifecycle.Observer
import app.R

class ImportKeysObserver(private val activity: RoomChatActivity) : Observer<ChatRoomAction> {

    override fun onChanged(event: ChatRoomAction) {
        if (event is ChatRoomAction.ImportKeysAction) {
            activity.dismiss()
            val importSuccess = event.success
            activity.showMessage(
                activity.getString(if (importSuccess) R.string.import_keys_success else R.string.import_keys_failed),
                !importSuccess
            )
        }

    }

}
