/*
 * Passes each path the picker reports, with the held activity, to RoomChatActivity.importKeysFor.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import app.filepicker.OnPathSelectedListener

class ChatPathCallback(private val activity:RoomChatActivity): OnPathSelectedListener {

    override fun onPathSelected(path: String) {
        RoomChatActivity.importKeysFor(activity,path)
    }
}
