package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity

/**
 * Marks a voice message selected while it plays. Each change redraws the whole list.
 */
class MessageSelectionListener(val activity: RoomChatActivity) : VoicePlayer.PlayCallBack {

    override fun onPlayStop(wrap: MessageWrapper) {
        wrap.setSelected(false)
        activity.adapter.notifyDataSetChanged()
    }

    override fun onPlayStart(wrap: MessageWrapper) {
        wrap.setSelected(true)
        activity.adapter.notifyDataSetChanged()
    }
}
