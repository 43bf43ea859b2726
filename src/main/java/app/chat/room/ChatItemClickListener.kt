/*
 * Routes taps on child views of a chat timeline row to the matching action of the
 * RoomChatActivity, reading and changing its adapter, view model and voice helper. Each tap first
 * drops rows whose event is still sending or failed. In multi-select mode a tap only toggles
 * selection. Otherwise the clicked view id picks one action: a call, a file preview, voice
 * playback, an image preview, a user card, a keys import, a merged list, or full-screen text on a
 * double tap.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity
import ai.ralnerel.eachchat.android.chat.room.merge.MergeListActivity
import android.view.View
import android.widget.TextView
import app.R
import app.util.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.call.CallHangupContent
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent

class ChatItemClickListener(private val activity: RoomChatActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        val vid = view.id
        // Indexes data by the raw position; the header count is added back only when notifying the
        // adapter below.
        val item = activity.adapter.data[position]
        // Events still sending or failed ignore every child click, selection included.
        if (item.timelineEvent.root.sendState.isSending() || item.timelineEvent.root
                .sendState.hasFailed()
        ) {
            return
        }

        if (activity.adapter.multiSelect) {
            // An event without an id cannot be kept in selectedEventIds, so it cannot be selected.
            if (item.timelineEvent.root.eventId.isNullOrEmpty()) {
                return
            }
            // Toggles the event in both the view model's selectedEvents and the adapter's
            // selectedEventIds, keeping the two in step.
            if (activity.adapter.selectedEventIds.contains(item.timelineEvent.root.eventId!!)) {
                activity.viewModel.selectedEvents -= item.timelineEvent.root
                activity.adapter.selectedEventIds.remove(item.timelineEvent.root.eventId!!)
            } else {
                activity.viewModel.selectedEvents += item.timelineEvent.root
                activity.adapter.selectedEventIds.add(item.timelineEvent.root.eventId!!)
            }
            // Adapter positions count header views, so with one header the row at data index 4 is
            // adapter item 5.
            activity.adapter.notifyItemChanged(activity.adapter.headerLayoutCount + position)
            return
        }

        if (vid == R.id.call_layout) {
            val messageContent =
                item.timelineEvent.root.getClearContent()
            val moshiAdapter = org.matrix.android.sdk.internal.di.MoshiProvider.providesMoshi().adapter(CallHangupContent::class.java)
            // Content that cannot be read as CallHangupContent is logged and treated as null
            // instead of being thrown.
            val content = try {
                moshiAdapter.fromJsonValue(messageContent)
            } catch (e: Exception) {
                timber.log.Timber.e(e, "To model failed : $e")
                null
            }

            // A missing or unreadable isVideo falls back to startVideoCall with false; otherwise
            // the recorded isVideo value is passed on.
            val event = content?.isVideo
            if (event == null) {
                activity.viewModel.startVideoCall(activity, false)
            } else {
                activity.viewModel.startVideoCall(activity, event)
            }
            return
        }
        if (vid == R.id.file_layout) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/preview")
                .withString("key_event_id", item.timelineEvent.root.eventId)
                .withString("key_room_id", activity.roomId)
                .navigation()
            return
        }
        if (vid == R.id.voice_layout) {
            activity.chatVoiceUtils.playMessage(item)
            return
        }
        if (vid == R.id.image_layout) {
            activity.showImagePreviewFor(position)
            return
        }

        if (vid == R.id.user_avatar) {
            // Runs on the main thread so the card can be shown, and switches to IO only for the
            // user lookup.
            GlobalScope.launch(Dispatchers.Main) {
                // The looked-up user is cached on the item, so later taps skip the lookup; with no
                // sender id, no session or no user found, nothing is shown.
                if (item.sendInfo == null) {
                    val mxUser = withContext(Dispatchers.IO) {
                        val senderId = item.timelineEvent.root.senderId
                        senderId?.let {
                            activity.getSession()?.getUser(it)
                        }
                    }
                    if (mxUser != null) {
                        item.sendInfo = mxUser
                    }
                }
                item.sendInfo?.let {
                    KeyVerifier.show(it.userId, it.displayName, it.avatarUrl)
                }
            }
            return
        }

        if (vid == R.id.requestTV) {
            // Any throwable from picking the keys file becomes a toast instead of leaving the
            // click handler.
            try {
                activity.pickKeysFile()
            } catch (e: Throwable) {
                ToastUtils2.show(
                    activity.baseContext,
                    R.string.unable_to_decrypt_message
                )
            }
            return
        }
        if (vid == R.id.combine_layout) {
            // The merged message list opens only when the event carries a room id.
            item.timelineEvent.root.roomId?.let {
                MergeListActivity.navigateToMerge(
                    it,
                    item.timelineEvent.eventId,
                    item.timelineEvent.root
                )
            }
            return
        }

        if (vid == R.id.text_layout) {
            val currentTime = System.currentTimeMillis()
            // a second click within the interval opens the text full screen
            if (activity.lastTextClickTime > 0L && currentTime - activity.lastTextClickTime < activity.doubleClickInterval) {
                // The content is parsed only to check that it reads as MessageTextContent; the
                // text shown full screen comes from the row's text_msg view, which must exist.
                item.timelineEvent.root.getClearContent().let {
                    val moshiAdapter = org.matrix.android.sdk.internal.di.MoshiProvider.providesMoshi().adapter(MessageTextContent::class.java)
                    val content = try {
                        moshiAdapter.fromJsonValue(it)
                    } catch (e: Exception) {
                        timber.log.Timber.e(e, "To model failed : $e")
                        null
                    }
                    content?.let { text ->
                        val textView = view.findViewById<TextView>(R.id.text_msg)!!
                        FullScreenTextActivity.start(textView.text.toString())
                    }
                }
            }
            // Recorded on every tap, including one that opened the screen. With a 300 ms interval,
            // taps at 1000 and 1200 open it, and a third tap at 1400 opens it again.
            activity.lastTextClickTime = currentTime
        }
    }

}
