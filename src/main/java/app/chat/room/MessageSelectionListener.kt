/*
 * Marks a message wrapper selected while its voice playback runs and unselected when it stops,
 * then redraws the adapter.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity

class MessageSelectionListener(val activity: RoomChatActivity) : VoiceRecordController.PlayCallBack {

    override fun onPlayStop(wrap: MessageWrapper) {
        wrap.isSelected = false
        // notifyDataSetChanged rebinds every row, so the changed isSelected flag is drawn even
        // though only one wrapper changed.
        activity.adapter.notifyDataSetChanged()
    }

    override fun onPlayStart(wrap: MessageWrapper) {
        wrap.isSelected = true
        activity.adapter.notifyDataSetChanged()
    }
}
