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
import org.gallarel.android.sdk.api.session.room.model.call.CallHangupContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageTextContent

/**
 * Handles taps on child views of chat rows. The tapped view id picks the action.
 */
class ChatItemClickListener(private val activity: RoomChatActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {

        val vid = view.id
        val item = activity.adapter.data[position] as ChatItem
        // Events that are still sending or have failed ignore every tap, selection included.
        if (item.timelineEvent.d().n().isSending || item.timelineEvent.d()
                .n().hasFailed()
        ) {
            return
        }

        // In multi-select mode every child tap toggles selection instead of running its action.
        // Events without an id cannot be selected.
        if (activity.adapter.isMultiSelect) {
            if (item.timelineEvent.d().e().isNullOrEmpty()) {
                return
            }
            // selectedEvents and selectedIds are always changed together so they stay in step.
            if (activity.adapter.selectedIds.contains(item.timelineEvent.d().e()!!)) {
                activity.viewModel.selectedEvents.remove(item.timelineEvent.d())
                activity.adapter.selectedIds.remove(item.timelineEvent.d().e()!!)
            } else {
                activity.viewModel.selectedEvents.add(item.timelineEvent.d())
                activity.adapter.selectedIds.add(item.timelineEvent.d().e()!!)
            }
            // Data positions exclude header rows, so the header count is added for the adapter
            // position.
            activity.adapter.notifyItemChanged(activity.adapter.headerLayoutCount + position)
            return
        }

        if (vid == R.id.call_layout) {
            val messageContent =
                item.timelineEvent.d().b()
            val moshiAdapter = org.gallarel.android.sdk.internal.di.MoshiProvider.b.a().a(CallHangupContent::class.java)
            // Content that fails to parse is logged and treated as absent, so the call starts with
            // false.
            val content = try {
                moshiAdapter.fromJsonValue(messageContent)
            } catch (e: Exception) {
                timber.log.Timber.e(e, "To model failed : $e")
                null
            }

            val event = content?.f()
            if (event == null) {
                activity.viewModel.startCall(activity, false)
            } else {
                activity.viewModel.startCall(activity, event)
            }
            return
        }
        if (vid == R.id.file_layout) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/preview")
                .withString("key_event_id", item.timelineEvent.d().e())
                .withString("key_room_id", activity.roomId)
                .navigation()
            return
        }
        if (vid == R.id.voice_layout) {
            activity.chatVoiceUtils.play(item)
            return
        }
        if (vid == R.id.image_layout) {
            activity.showImagePreviewFor(position)
            return
        }

        if (vid == R.id.user_avatar) {
            // The sender is looked up off the main thread and cached in sendInfo, so later taps
            // skip the lookup. A failed lookup shows nothing.
            GlobalScope.launch(Dispatchers.Main) {
                if (item.sendInfo == null) {
                    val mxUser = withContext(Dispatchers.IO) {
                        val senderId = item.timelineEvent.d().o()
                        senderId?.let {
                            activity.getSession()?.a(it)
                        }
                    }
                    if (mxUser != null) {
                        item.sendInfo = mxUser
                    }
                }
                item.sendInfo?.let {
                    KeyVerifier.show(it.d(), it.c(), it.a())
                }
            }
            return
        }

        if (vid == R.id.requestTV) {
            try {
                activity.showImportKeysFor()
            } catch (e: Throwable) {
                ToastUtils2.show(
                    activity.baseContext,
                    R.string.unable_to_decrypt_message
                )
            }
            return
        }
        if (vid == R.id.combine_layout) {
            // Nothing opens when m() is null.
            item.timelineEvent.d().m()?.let {
                MergeListActivity.navigator.start(
                    it,
                    item.timelineEvent.b(),
                    item.timelineEvent.d()
                )
            }
            return
        }

        if (vid == R.id.text_layout) {
            val currentTime = System.currentTimeMillis()
            // a second click within the interval opens the text full screen
            if (activity.lastTextClickTime > 0L && currentTime - activity.lastTextClickTime < activity.doubleClickInterval) {
                item.timelineEvent.d().b().let {
                    val moshiAdapter = org.gallarel.android.sdk.internal.di.MoshiProvider.b.a().a(MessageTextContent::class.java)
                    val content = try {
                        moshiAdapter.fromJsonValue(it)
                    } catch (e: Exception) {
                        timber.log.Timber.e(e, "To model failed : $e")
                        null
                    }
                    // The parsed content only decides whether to open; the text shown is read from
                    // the view.
                    content?.let { text ->
                        val textView = view.findViewById<TextView>(R.id.text_msg)
                        FullScreenTextActivity.start(textView.text.toString())
                    }
                }
            }
            activity.lastTextClickTime = currentTime
        }
    }

}
