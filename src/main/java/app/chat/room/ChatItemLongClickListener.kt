/*
 * Handles long presses on child views of a chat row. It first stops any voice playback. A long
 * press on the avatar of another user's message mentions that sender, and a long press anywhere
 * else opens the event menu at the activity's stored point.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.view.View
import android.widget.TextView
import app.R
import app.chat.menu2.MenuHelper
import com.chad.library.adapter.base.BaseQuickAdapter

class ChatItemLongClickListener(private val activity: RoomChatActivity) :
    BaseQuickAdapter.OnItemChildLongClickListener {

    override fun onItemChildLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        activity.chatVoiceUtils.stopPlayback()
        val item = adapter.data[position] as MessageWrapper
        val id = view.id
        if (id == R.id.user_avatar) {
            //mention user
            if (!item.isMine) {
                activity.mentionMemberFor(item.timelineEvent.root.senderId, false)
            }
        } else {
            // The menu gets the row's text only when the pressed view contains a text_msg view;
            // otherwise it gets null.
            var textMsg: String? = null
            val textView = view.findViewById<TextView>(R.id.text_msg)
            if (textView != null) {
                textMsg = textView.text.toString()
            }
            MenuHelper.showEventMenu(
                activity, item.timelineEvent, activity.point,
                activity.viewModel.canRedactEvents(), textMsg
            )
        }
        return true
    }

}
