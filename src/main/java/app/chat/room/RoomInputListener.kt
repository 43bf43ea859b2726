/*
 * Receives the chat input panel's callbacks and turns them into room actions. Sent text goes out
 * as a quote, a reply or a plain message, depending on which pending event the keyboard helper
 * holds, and that pending event is cleared once it is used. Cancel and the more button both drop
 * the jump-to target event and stop adapter load-more; the more button then starts voice
 * recording. The call button builds an action sheet from the call types that AppConfig enables.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.graphics.drawable.Drawable
import android.view.View
import app.backup.prefs.AppConfig
import app.chat.apps.actions.ChatPanel.AppsCallback
import app.attachment.MipmapIds
import app.attachment.StringRes

class RoomInputListener(private val activity: RoomChatActivity) : AppsCallback {

    override fun onSend(sendText: CharSequence?, atList: List<String?>?, isAtAll: Boolean) {
        timber.log.Timber.v("发送消息")
        if (sendText.isNullOrEmpty()) { // 不能发送空消息
            return
        }
        val eventQuote = activity.keyboardUtil.quoteEvent
        val eventReply = activity.keyboardUtil.replyEvent
        // Quote is checked before reply. If both are set, only the quote is sent and cleared, and
        // the reply stays pending for the next send.
        when {
            eventQuote != null -> {
                activity.viewModel.quoteMessage(activity.baseContext, sendText, eventQuote)
                activity.keyboardUtil.clearQuote()
            }
            eventReply != null -> {
                activity.viewModel.replyMessage(activity.baseContext, sendText, eventReply)
                activity.keyboardUtil.clearReply()
            }
            else -> {
                activity.viewModel.sendTextMessage(activity.baseContext, sendText)
            }
        }
        // targetEmpty is set after every non-empty send, whichever branch ran.
        activity.targetEmpty = true
    }


    override fun onCancel() {
        activity.targetEventId = null
        activity.viewModel.clearTargetEvent()
        activity.adapter.setEnableLoadMore(false)
        activity.targetEmpty = true
    }

    override fun onMoreClick(view: View) {
        activity.targetEventId = null
        activity.viewModel.clearTargetEvent()
        activity.adapter.setEnableLoadMore(false)
        activity.chatVoiceUtils.startRecording(
            activity.voiceSender,
            view
        )
    }

    override fun onCallClick() {
        // Labels and icons are collected in the same order; an icon is added only when getDrawable
        // returns non-null.
        val items = ArrayList<String>()
        val icons = ArrayList<Drawable>()
        if (AppConfig.isVoiceCallEnabled) {
            items.add(activity.getString(StringRes.title_voice_call))
            val icon = activity.getDrawable(MipmapIds.voice_call_black_icon)
            if (icon != null) {
                icons.add(icon)
            }
        }
        if (AppConfig.isVideoCallEnabled) {
            items.add(activity.getString(StringRes.title_video_call))
            val icon = activity.getDrawable(MipmapIds.video_call_black_icon)
            if (icon != null) {
                icons.add(icon)
            }
        }
        activity.showActionSheet(items.toTypedArray(), icons.toTypedArray()) { position ->
            val item = items[position]
            // The clicked label is matched against the two title strings: the voice label starts a
            // call with false, and the video label starts one with true.
            when (item) {
                activity.getString(StringRes.title_voice_call) -> {
                    activity.viewModel.startVideoCall(activity, false)
                }
                activity.getString(StringRes.title_video_call) -> {
                    activity.viewModel.startVideoCall(activity, true)
                }
            }
        }
    }

    /** An item of the "more" grid ran: the grid closes. */
    override fun onAction() {
        // When no view with this id is found, the ?. call leaves everything unchanged.
        activity.findViewById<View>(app.R.id.ly_kvml)?.visibility = View.GONE
    }
}
